/*
 * Counts alert records of one card type whose time falls in the window given by
 * ChartUtils.startTime() and endTime(), and returns the count boxed as an Integer.
 * AlertRecordDataMember.loadCountByType runs it on the IO dispatcher; create copies repository and
 * filter onto a new completion, and invoke builds that copy and runs invokeSuspend directly.
 */
package app.health.member;

import alert.AlertCardType;
import app.storage.AlertRecordDao;
import util.ChartUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.AlertRecordDataMember$loadCountByType$2", f = "AlertRecordDataMember.kt", l = {}, m = "invokeSuspend")
public final class LoadCountByTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlertRecordDataMember repository;
   public final AlertCardType filter;

   public LoadCountByTypeCoroutine(AlertRecordDataMember repository, AlertCardType filter, Continuation<? super LoadCountByTypeCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.filter = filter;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadCountByTypeCoroutine(this.repository, this.filter, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadCountByTypeCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AlertRecordDao dao = this.repository.dao;
      // The DAO is keyed by the card type's int value, not the enum itself. Both bounds are read
      // afresh on each run, so the window follows whatever ChartUtils reports at that moment.
      int type = this.filter.value;
      int count = dao.countByType(type, ChartUtils.startTime(), ChartUtils.endTime());
      return new Integer(count);
   }
}
