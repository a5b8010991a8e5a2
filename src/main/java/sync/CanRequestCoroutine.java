/*
 * Decides, as a suspend lambda, whether a new ad request for the captured event may go ahead,
 * returning Boolean.TRUE or Boolean.FALSE. The checks run in a fixed order: first the
 * stored-values gate for flagged events, then the cool-down window and per-interval cap from the
 * repository's goal, then the daily request, show, fail and reward limits from the summary found
 * by the event's message. Each denial records a HIGH priority event through EventLogger before
 * returning FALSE. The goal's lastRequestTime is shared state saved through GoalDao: setting it
 * starts a cool-down and zeroing it ends one.
 */
package sync;

import app.analytics.EventLogger;

import com.health.app.obvalin.helper.AppHelper;
import com.health.app.obvalin.helper.database.HealthDatabase;

import app.health.dao.GoalDao;
import app.health.dao.TraceRecordDao;
import app.health.dao.ProfileDao;
import app.health.dao.RecordRepository;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model2.AdEvent;
import model2.Event;
import model2.Session;
import model2.SummaryEntry;

import reporting.Priority;
import reporting.ReportCategory;

import strings.StringDecoder;


@DebugMetadata(
   c = "com.health.app.goodmate.helper.ad.AdLimitManager$canRequest$2",
   f = "AdLimitManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CanRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The event being checked; create copies it into each new instance, so every run sees the same
   // request.
   public final Event $request;

   // Runs the checks once per call. The first failing check returns FALSE, and reaching the end
   // returns TRUE, including when the repository has no goal or no summary matches the message.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Events with flags equal to 1 are refused while EventLogger reports no stored values,
      // before any database work. recordEvent$default gets mask 16, so the parameter after the map
      // keeps its default.
      if ($request.flags == 1) {
         if (!EventLogger.hasStoredValues()) {
            new StringBuilder(StringDecoder.decode("")).append($request);
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = $request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            Event request = $request;
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            return Boolean.FALSE;
         }
      }
      RecordRepository repository = RecordRepository.RepositoryAccess.getInstance();
      Event request = $request;
      // With no goal, both the cool-down check and the interval-cap check are skipped.
      Session goal = repository.getGoal();
      Number number = null;
      if (goal != null) {
         // Requests stay blocked while the cool-down window is running
         if (goal.lastRequestTime > 0L) {
            // limits.major is in minutes, so with major 30 the window is 1,800,000 ms. A last
            // request 10 minutes ago gives 600,000, which falls inside the window and denies.
            // Math.abs also treats a lastRequestTime in the future as inside the window.
            Boolean withinWindow = Math.abs(System.currentTimeMillis() - goal.lastRequestTime) <= goal.limits.major * 60000L;
            if (!withinWindow) {
               withinWindow = null;
            }
            if (withinWindow != null) {
               withinWindow.booleanValue();
               StringDecoder.decode("");
               goal.toString();
               StringDecoder.decode("");
               Objects.toString(request);
               StringDecoder.decode("");
               EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
               String key = request.key();
               ReportCategory category = ReportCategory.DEFAULT;
               Priority priority = Priority.HIGH;
               LinkedHashMap map = new LinkedHashMap<>();
               map.put(StringDecoder.decode(""), StringDecoder.decode(""));
               String message = request.message;
               map.put(StringDecoder.decode(""), message);
               EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
               return Boolean.FALSE;
            }
         }
         // The interval count is the int that itemDao.deleteItem returns for REQUEST entries from
         // now minus limits.minor minutes up to now. With minor 60, the range starts 3,600,000 ms
         // back. Without a database or DAO the count is 0.
         HealthDatabase database = repository.database;
         TraceRecordDao itemDao;
         int requestCount;
         if (database != null && (itemDao = database.itemDao()) != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long from = currentTimeMillis - goal.limits.minor * 60000L;
            requestCount = itemDao.deleteItem(AdEvent.REQUEST.typeCode, from, currentTimeMillis);
         } else {
            requestCount = 0;
         }
         Number countNumber = Integer.valueOf(requestCount);
         // The cap is reached when the count is at least limits.patch: with patch 5, a count of 5
         // denies and a count of 4 passes. A patch of 0 or less denies whenever the count is 0 or
         // more.
         if (countNumber.intValue() < goal.limits.patch) {
            countNumber = null;
         }
         if (countNumber != null) {
            countNumber.intValue();
            StringDecoder.decode("");
            goal.toString();
            StringDecoder.decode("");
            Objects.toString(request);
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            // Cap reached: start the cool-down window
            RecordRepository goalRepository = RecordRepository.RepositoryAccess.getInstance();
            // Setting lastRequestTime to now and saving it with replaceGoal makes later calls fail
            // at the cool-down check until limits.major minutes pass.
            goal.lastRequestTime = System.currentTimeMillis();
            HealthDatabase goalDatabase = goalRepository.database;
            if (goalDatabase != null) {
               GoalDao goalDao = goalDatabase.goalDao();
               if (goalDao != null) {
                  goalDao.replaceGoal(goal);
               }
            }
            return Boolean.FALSE;
         }
         RecordRepository goalRepository = RecordRepository.RepositoryAccess.getInstance();
         // Under the cap, lastRequestTime is cleared and saved, so a cool-down that has run out is
         // not checked again on later calls.
         goal.lastRequestTime = 0L;
         HealthDatabase goalDatabase = goalRepository.database;
         if (goalDatabase != null) {
            GoalDao goalDao = goalDatabase.goalDao();
            if (goalDao != null) {
               goalDao.replaceGoal(goal);
            }
         }
      }
      String name = request.message;
      HealthDatabase database = repository.database;
      ProfileDao profileDao;
      SummaryEntry summary;
      // The per-message daily limits come from the summary found by the event's message. With no
      // database, no DAO or no match, these limits are skipped and the request is allowed.
      if (database != null && (profileDao = database.profileDao()) != null) {
         summary = profileDao.findByName(name);
      } else {
         summary = null;
      }
      if (summary != null) {
         // A daily limit below 1 disables the check
         int requestCount = repository.sumToday(request, AdEvent.REQUEST);
         Number requestNumber = Integer.valueOf(requestCount);
         int requestTotal = requestNumber.intValue();
         int requestLimit = summary.requestLimit;
         // sumToday gives today's REQUEST count for this event. With requestLimit 3 and 3 requests
         // already made, the request is denied; a requestLimit of 0 never denies.
         if (!(1 <= requestLimit && requestLimit <= requestTotal)) {
            requestNumber = null;
         }
         if (requestNumber != null) {
            requestNumber.intValue();
            StringDecoder.decode("");
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            return Boolean.FALSE;
         }
         // Show, fail and reward counts follow the same rule in that order, each denying only once
         // its limit is reached. The first limit hit decides which denial is recorded.
         int showCount = repository.sumToday(request, AdEvent.SHOW);
         Number showNumber = Integer.valueOf(showCount);
         int showTotal = showNumber.intValue();
         int showLimit = summary.showLimit;
         if (!(1 <= showLimit && showLimit <= showTotal)) {
            showNumber = null;
         }
         if (showNumber != null) {
            showNumber.intValue();
            StringDecoder.decode("");
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            return Boolean.FALSE;
         }
         int failCount = repository.sumToday(request, AdEvent.FAIL);
         Number failNumber = Integer.valueOf(failCount);
         int failTotal = failNumber.intValue();
         int failLimit = summary.failLimit;
         if (!(1 <= failLimit && failLimit <= failTotal)) {
            failNumber = null;
         }
         if (failNumber != null) {
            failNumber.intValue();
            StringDecoder.decode("");
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            return Boolean.FALSE;
         }
         int rewardCount = repository.sumToday(request, AdEvent.REWARD);
         Number rewardNumber = Integer.valueOf(rewardCount);
         int rewardTotal = rewardNumber.intValue();
         int rewardLimit = summary.rewardLimit;
         // Unlike the checks above, number starts null and is set only when the reward limit is
         // hit. It reuses the variable declared before the goal check, which nothing else assigns.
         if (1 <= rewardLimit && rewardLimit <= rewardTotal) {
            number = rewardNumber;
         }
         if (number != null) {
            number.intValue();
            StringDecoder.decode("");
            StringDecoder.decode("");
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = request.key();
            ReportCategory category = ReportCategory.DEFAULT;
            Priority priority = Priority.HIGH;
            LinkedHashMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String message = request.message;
            map.put(StringDecoder.decode(""), message);
            EventLogger.recordEvent$default(eventLogger, key, category, priority, map, 16);
            return Boolean.FALSE;
         }
      }
      // Reached only when every check that applied has passed.
      return Boolean.TRUE;
   }

   // Arity 2 matches Function2; the continuation is passed to the superclass along with the
   // captured request.
   public CanRequestCoroutine(Event request, Continuation<? super CanRequestCoroutine> continuation) {
      super(2, (Continuation) continuation);
      $request = request;
   }

   // Builds a fresh instance for each launch, carrying over the captured request; the scope value
   // is not used.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new CanRequestCoroutine($request, (Continuation) continuation);
   }

   // Creates a new instance and runs invokeSuspend with Unit. No step suspends, so the Boolean
   // result comes back directly.
   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CanRequestCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
