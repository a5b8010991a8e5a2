/*
 * Wraps an AlertRecordDao and exposes loadCountByType, which moves the count query onto the IO
 * dispatcher by running a LoadCountByTypeCoroutine through withContext and passes back its result.
 */
package app.health.member;

import alert.AlertCardType;
import app.storage.AlertRecordDao;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AlertRecordDataMember {
   public final AlertRecordDao dao;

   public AlertRecordDataMember(AlertRecordDao dao) {
      this.dao = dao;
   }

   public final Object loadCountByType(AlertCardType type, ContinuationImpl continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new LoadCountByTypeCoroutine(this, type, null), continuation);
   }
}
