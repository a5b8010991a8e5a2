/*
 * Computes an average heart rate through the HeartRateMember's DAO, either over every record or
 * over one measurement type. The captured type and member travel with each copy made by create;
 * invoke builds such a copy and runs invokeSuspend at once, which queries synchronously and
 * returns the result boxed as an Integer.
 */
package app.health.member;

import measure.MeasureType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.HeartRateMember$loadAvgBpm$2", f = "HeartRateMember.kt", l = {}, m = "invokeSuspend")
public final class LoadAvgBpmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeartRateMember member;
    public final int type;

   public LoadAvgBpmCoroutine(int type, HeartRateMember member, Continuation<? super LoadAvgBpmCoroutine> completion) {
      super(2, (Continuation) completion);
      this.type = type;
      this.member = member;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadAvgBpmCoroutine(this.type, this.member, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadAvgBpmCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int allType = MeasureType.ALL.value;
      int type = this.type;
      // MeasureType.ALL.value acts as a sentinel: when type equals it the unfiltered getAvgBpm is
      // used, so passing ALL never reaches getAvgBpmByType.
      int bpm = allType == type ? this.member.dao.getAvgBpm() : this.member.dao.getAvgBpmByType(type);
      return new Integer(bpm);
   }
}
