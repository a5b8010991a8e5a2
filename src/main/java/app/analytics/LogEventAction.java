package app.analytics;

import com.health.app.goodmate.helper.ClickBaseBinding;
import com.health.app.goodmate.helper.database.HealthDatabase;

import model2.ConfigSnapshot;

import coroutinecore.Continuation;

import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

import functions.Function2;

import lang.MatchResult;

import model.EventSummary;
import model.PageRecord;

import app.health.dao.RecordRepository;
import app.health.dao.SummaryDao;

import app.util.AppUtilsKt;

import strings.StringDecoder;

import util.Logger;

@DebugMetadata(c = "com.health.app.goodmate.helper.event.CmsManager$logEvent$2", f = "CmsManager.kt", l = {}, m = "invokeSuspend")
public final class LogEventAction extends ContinuationImpl implements Function2 {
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
        EventSummary existing;
        if (database != null && (summaryDao = database.summaryDao()) != null) {
            existing = summaryDao.findSummary(eventName);
        }
        else {
            existing = null;
        }

        // An event that is already stored is not recorded again.
        if (existing != null) {
            Logger.newBuilder(StringDecoder.decode("")).append(this.record.eventName)
                    .append(StringDecoder.decode(""));
            StringDecoder.decode("");
            return MatchResult.INSTANCE;
        }

        Logger.newBuilder(StringDecoder.decode("")).append(this.record);
        StringDecoder.decode("");
        RecordRepository insertRepository = RecordRepository.RepositoryAccess.getInstance();
        PageRecord newRecord = this.record;
        HealthDatabase insertDatabase = insertRepository.database;
        if (insertDatabase != null) {
            SummaryDao insertDao = insertDatabase.summaryDao();
            if (insertDao != null) {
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
        ConfigSnapshot config = ClickBaseBinding.Companion.get().config;
        Boolean reachedLimit = count < (config != null ? config.sortOrder : 100) ? false : true;
        if (reachedLimit) {
            upload = reachedLimit;
        }

        if (upload != null) {
            this.logger.scheduleUpload();
        }

        return MatchResult.INSTANCE;
    }

    public LogEventAction(PageRecord record, EventLogger logger, Continuation<? super LogEventAction> completion) {
        super(2, (Continuation) completion);
        this.record = record;
        this.logger = logger;
    }

    @Override
    public final Continuation<MatchResult> create(Object value, Continuation<?> completion) {
        return (Continuation<MatchResult>) (Continuation) new LogEventAction(this.record, this.logger, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogEventAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(MatchResult.INSTANCE);
    }
}
