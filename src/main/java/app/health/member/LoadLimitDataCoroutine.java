/*
 * Fetches limit data from HeartRateMember's DAO for a given kind, optionally narrowed to one
 * measurement type, and returns the DAO's result unchanged. Both type and kind are captured at
 * construction and copied by create onto each new instance; invoke creates one and runs
 * invokeSuspend, which finishes without suspending.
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

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.HeartRateMember$loadLimitData$2", f = "HeartRateMember.kt", l = {}, m = "invokeSuspend")
public final class LoadLimitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HeartRateMember member;
   public final int type;
   public final int kind;

   public LoadLimitDataCoroutine(int type, HeartRateMember member, int kind, Continuation<? super LoadLimitDataCoroutine> completion) {
      super(2, (Continuation) completion);
      this.type = type;
      this.member = member;
      this.kind = kind;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadLimitDataCoroutine(this.type, this.member, this.kind, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadLimitDataCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int allType = MeasureType.ALL.value;
      int type = this.type;
      // kind is forwarded on both branches and only the type filter differs: it is dropped when
      // type equals MeasureType.ALL.value so getLimitData covers every record, otherwise
      // getLimitDataByType receives it ahead of kind.
      return allType == type ? this.member.dao.getLimitData(this.kind) : this.member.dao.getLimitDataByType(type, this.kind);
   }
}
