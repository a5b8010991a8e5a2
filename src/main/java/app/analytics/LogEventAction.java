/*
 * Coroutine body launched by EventLogger.sendEvent. It checks whether a summary with the same
 * event name is already stored, inserts the record if not, then counts the stored rows. When the
 * count reaches the configured threshold, it asks the logger to schedule an upload. Each database
 * step fetches the repository singleton again and skips quietly when the database or DAO is null,
 * and a missing count is treated as 0.
 */
package app.analytics;

import com.health.app.obvalin.helper.AppHelper;
import com.health.app.obvalin.helper.database.HealthDatabase;

import model2.ConfigSnapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import records.NoteRecord;
import records.PageRecord;

import app.health.dao.RecordRepository;
import app.health.dao.SummaryDao;

import app.util.AppUtilsKt;

import strings.StringDecoder;


@DebugMetadata(c = "com.health.app.goodmate.helper.event.CmsManager$logEvent$2", f = "CmsManager.kt", l = {}, m = "invokeSuspend")
public final class LogEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageRecord record;
    public final EventLogger logger;

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtilsKt.throwOnFailure(result);
        RecordRepository repository = RecordRepository.RepositoryAccess.getInstance();
        String eventName = this.record.eventName;
        HealthDatabase database = repository.database;
        Boolean upload = null;
        SummaryDao summaryDao;
        NoteRecord existing;
        // The duplicate check uses only the event name, so a later record with the same name but
        // different parameters is dropped.
        if (database != null && (summaryDao = database.summaryDao()) != null) {
            existing = summaryDao.findSummary(eventName);
        }
        else {
            existing = null;
        }

        // An event that is already stored is not recorded again.
        if (existing != null) {
            new StringBuilder(StringDecoder.decode("")).append(this.record.eventName)
                    .append(StringDecoder.decode(""));
            StringDecoder.decode("");
            return Unit.INSTANCE;
        }

        new StringBuilder(StringDecoder.decode("")).append(this.record);
        StringDecoder.decode("");
        RecordRepository insertRepository = RecordRepository.RepositoryAccess.getInstance();
        PageRecord newRecord = this.record;
        HealthDatabase insertDatabase = insertRepository.database;
        if (insertDatabase != null) {
            SummaryDao insertDao = insertDatabase.summaryDao();
            if (insertDao != null) {
                // The insert happens only after findSummary returned no existing row for this
                // name.
                insertDao.insertSummary(newRecord);
            }
        }

        HealthDatabase countDatabase = RecordRepository.RepositoryAccess.getInstance().database;
        SummaryDao countDao;
        int count;
        if (countDatabase != null && (countDao = countDatabase.summaryDao()) != null) {
            count = countDao.count();
        }
        else {
            count = 0;
        }

        // Upload once the number of stored events reaches the configured limit (100 by default).
        ConfigSnapshot config = AppHelper.Companion.getInstance().config;
        // The threshold is config.sortOrder, or 100 when there is no config, and a count equal to
        // it counts as reached. With a limit of 100, a count of 99 gives false and a count of 100
        // gives true.
        Boolean reachedLimit = count < (config != null ? config.sortOrder : 100) ? false : true;
        if (reachedLimit) {
            upload = reachedLimit;
        }

        // upload stays null below the threshold, so every insert at or past it schedules another
        // upload until the count drops.
        if (upload != null) {
            this.logger.scheduleUpload();
        }

        return Unit.INSTANCE;
    }

    public LogEventAction(PageRecord record, EventLogger logger, Continuation<? super LogEventAction> completion) {
        // The arity 2 matches the two-argument invoke that launch calls with the scope and the
        // continuation.
        super(2, (Continuation) completion);
        this.record = record;
        this.logger = logger;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance bound to the given completion is created, carrying over the same record
        // and logger.
        return (Continuation<Unit>) (Continuation) new LogEventAction(this.record, this.logger, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The work runs on a new instance, and Unit is passed as the initial result that
        // invokeSuspend checks.
        return ((LogEventAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
