/*
 * Builds one list row per stored member profile, each carrying its blood sugar record count, its
 * id and label, and whether it matches the selected user. Profiles come from the conditions DAO on
 * the UserDataSyncManager singleton, and counts come from the BloodSugarDataMember's DAO. create
 * copies userId and member onto a new completion; invoke runs that copy's invokeSuspend, which
 * queries synchronously and returns the ArrayList.
 */
package app.health.member;

import sync.UserDataSyncManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.BodyMetrics;
import model.ViewModelRef;
import types.RecordIds;

import java.util.ArrayList;

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.BloodSugarDataMember$loadConditionSummaryData$2", f = "BloodSugarDataMember.kt", l = {}, m = "invokeSuspend")
public final class LoadConditionSummaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BloodSugarDataMember member;
   public final long userId;

   public LoadConditionSummaryCoroutine(long userId, BloodSugarDataMember member, Continuation completion) {
      super(2, completion);
      this.member = member;
      this.userId = userId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadConditionSummaryCoroutine(this.userId, this.member, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadConditionSummaryCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList items = new ArrayList<>();
      BloodSugarDataMember member = this.member;
      long userId = this.userId;
      // one entry per stored member, with its record count and whether it is the selected one
      for (BodyMetrics metrics : UserDataSyncManager.Companion.getInstance().conditions.dao.loadAll()) {
         long id = metrics.value;
         String label = metrics.getUnitLabel();
         long memberId = metrics.value;
         // A profile whose value equals RecordIds.ALL.id stands for everyone, so it gets the total
         // count rather than a per-member count.
         int count = memberId == RecordIds.ALL.id ? member.dao.count() : member.dao.countByMember(memberId);
         // A row is flagged when its value equals userId; if none match, no row is flagged, and an
         // empty profile table yields an empty list.
         boolean selected = userId == metrics.value;
         items.add(new ViewModelRef(count, id, label, selected));
      }
      return items;
   }
}
