/*
 * Coroutine body that asks the repository's alert DAO for records stamped before a cutoff computed
 * from the current clock, and returns whatever the DAO gives back unchanged. create copies the
 * captured repository into a fresh instance bound to a new completion, and invoke runs that copy's
 * invokeSuspend straight away.
 */
package app.health.member;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.AlertRecordDataMember$getUselessData$2", f = "AlertRecordDataMember.kt", l = {}, m = "invokeSuspend")
public final class GetUselessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlertRecordDataMember repository;

   public GetUselessDataCoroutine(AlertRecordDataMember repository, Continuation<? super GetUselessDataCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetUselessDataCoroutine(this.repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetUselessDataCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the value handed in carries a failure; the body has no suspension point, so
      // the query runs and returns in one pass.
      ResultKt.throwOnFailure(result);
      // 259200000 ms = three days
      return this.repository.dao.loadBefore(System.currentTimeMillis() - 259200000L);
   }
}
