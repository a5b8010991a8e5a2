/*
 * Builds and posts the app's alert-card notifications. pushChartMessage asks getBitmapFromView for
 * a bitmap, which covers the chart cards only. getBitmapFromView picks one of four init…ChartView
 * methods, and each loads stored records, builds chart data and styles an off-screen chart,
 * returning its root view to be drawn. The result is kept in cachedBitmap before postNotification
 * logs analytics, builds the card's RemoteViews through a WidgetViewBuilder and posts under the id
 * from notificationIdFor. The suspending methods keep their progress and locals in local
 * continuation classes so they can resume after chart-data or withContext calls. refreshAlerts and
 * stopRefresh start and stop a main-thread refresh through handler and ChartDataStore, and one
 * lazily created instance is shared through Companion.getInstance.
 */
package alert;

import android.graphics.Color;
import com.health.app.obvalin.R;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.CandleStickChartRendererOriginal;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.LineChartRendererCustomized;
import app.obvalin.chart.AlertChartData;
import app.obvalin.chart.AlertEmptyChartData;
import app.obvalin.chart.BSCharManager;
import app.obvalin.chart.CleanBinder;
import app.obvalin.chart.EmptyAlertChartData;
import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;

import app.ui.binding.BarChartBinding;
import app.ui.binding.CandleChartBaseBinding;
import app.ui.binding.ChartBinding;

import cards.BmiChartCard;
import cards.BmiTextCard;
import cards.BpChartCard;
import cards.BpTextCard;
import cards.BsChartAltCard;
import cards.BsChartCard;
import cards.BsTextCard;
import cards.HeartTextCard;
import cards.PrimaryItemCard;
import cards.QuaternaryItemCard;
import app.widget.DataStatusWidget;
import app.widget.DaysLeftWidget;
import app.widget.DaysRemainingWidget;
import app.widget.DaysSinceWidget;
import app.widget.PlanWidget;
import app.widget.SimStatusWidget;
import app.widget.ThemedIconWidget;
import app.widget.WidgetViewBuilder;


import app.obvalin.chart.BMIChartManager;
import charts.BmiEmptyDataTask;
import app.obvalin.chart.ChartDataStore;
import app.obvalin.chart.ChartManager;


import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

import app.util.AppUtilsKt;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import listeners.TaskCompleteListener;


import app.model.ListItem;
import app.model.TimedSample;


import androidx.core.content.ContextCompat;



import kotlin.coroutines.intrinsics.CoroutineSingletons;

import sync.UserDataSyncManager;

import strings.StringDecoder;

import types.ThemeMode;

import common.AppContext;
import util.ChartUtils;

public final class AlertCardManager {

    /**
     * Channel id used for every card notification; postNotification creates the channel under this
     * id the first time it is missing.
     */
    public static final String channelId = StringDecoder.decode("");

    /**
     * User-visible name given to the channel when postNotification creates it.
     */
    public static final String channelName = StringDecoder.decode("");

    public static final Companion INSTANCE;

    /**
     * SYNCHRONIZED lazy holder of the single shared manager. The first getValue() runs
     * AlertCardManager$InstanceHolder, and later calls return that same object.
     */
    public static final Lazy<AlertCardManager> instanceHolder;

    public ThemeMode themeMode;

    /**
     * Set by pushChartMessage to the bitmap rendered from a chart view, or to null when none was
     * produced.
     */
    public Bitmap cachedBitmap;

    // "what" code of the refresh messages posted to the handler
    public final int notificationId = 87141;
    /**
     * 10 × 60 × 1000 = 600,000 ms, the delay of each refresh message that refreshAlerts queues.
     */
    public final long refreshIntervalMs = 10 * 60 * 1000;

    /**
     * Coroutine scope on the IO dispatcher, created for each manager and handed to the
     * ScheduleGate below.
     */
    public final CoroutineScope dispatcher;

    /**
     * Receives the outcome of the Remote Config fetch that startSync starts, through a
     * TaskCompleteListener.
     */
    public final ScheduleGate listener;

    /**
     * Bound to the main looper, so its CallbackHandler runs on the main thread whichever thread
     * builds the manager; refreshAlerts queues messages on it whose what is notificationId.
     */
    public final Handler handler;
    // index of the card the general card opened (-1: none); the explore list shows it first
    public int currentStep;

    static {
        StringDecoder.decode("");
        INSTANCE = new Companion();
        instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlertCardManager$InstanceHolder.INSTANCE);
    }

    public AlertCardManager() {
        this.dispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.listener = new ScheduleGate(this.dispatcher);
        this.handler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 0));
        this.currentStep = -1;
    }

    /**
     * Suspending entry for showing a card: renders the card's chart bitmap through
     * getBitmapFromView, caches it and posts the notification. When no bitmap comes back, it
     * clears the cache and still posts. It returns COROUTINE_SUSPENDED while rendering is pending
     * and Unit once finished.
     */
    public static final Object pushChartMessage(AlertCardManager alertCardManager, AlertCardType alertCardType, Continuation continuation) {
        PushChartMessageContinuation updateContinuation;
        // reuse the continuation when this call is a resumption
        found: {
            if (continuation instanceof PushChartMessageContinuation) {
                updateContinuation = (PushChartMessageContinuation) continuation;
                int label = updateContinuation.label;
                // A resumed continuation has the sign bit of label set. Subtracting
                // Integer.MIN_VALUE clears the bit, so 0x80000001 becomes 1, and the same
                // continuation is reused instead of being wrapped again.
                if ((label & 0x80000000) != 0) {
                    updateContinuation.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            // A first call wraps the caller's continuation in a new state object that will carry
            // this call's locals.
            updateContinuation = new PushChartMessageContinuation(alertCardManager, continuation);
        }
        Object localUnit = updateContinuation.result;
        Object continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = updateContinuation.label;
        // Label 1 means the render suspended and has now finished. Card type and manager are
        // restored from the continuation, because locals do not survive the suspension.
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are ever set by this method; anything else is a corrupt
                // state.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            alertCardType = updateContinuation.alertResult;
            alertCardManager = updateContinuation.cardManager2;
            AppUtilsKt.throwOnFailure(localUnit);
        } else {
            AppUtilsKt.throwOnFailure(localUnit);
            // Type and manager are saved, and label set to 1, before the call that may suspend, so
            // the resumption takes the branch above.
            updateContinuation.cardManager2 = alertCardManager;
            updateContinuation.alertResult = alertCardType;
            updateContinuation.label = 1;
            localUnit = alertCardManager.getBitmapFromView(alertCardType, updateContinuation);
            // If rendering suspended, this frame returns now and the remainder runs when the
            // continuation resumes.
            if (localUnit == continuationCOROUTINE_SUSPENDED) {
                return continuationCOROUTINE_SUSPENDED;
            }
        }
        Bitmap bitmap = (Bitmap) localUnit;
        Unit recycled;
        // Each path posts once. With a bitmap, it is cached, posted and then recycled. Without
        // one, recycled stays null and the fallback below clears the cache and posts.
        if (bitmap != null) {
            alertCardManager.cachedBitmap = bitmap;
            postNotification(alertCardType, null);
            Bitmap bitmap2 = alertCardManager.cachedBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
                recycled = Unit.INSTANCE;
            } else {
                recycled = null;
            }
        } else {
            recycled = null;
        }
        if (recycled == null) {
            alertCardManager.cachedBitmap = null;
            postNotification(alertCardType, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the notification for one card type; listItem is passed only to the item cards,
     * ordinals 13 to 16. It logs a general show event and a per-type event, builds the card's
     * views, and replaces any notification already posted under the same id.
     */
    public static void postNotification(AlertCardType alertCardType, ListItem listItem) {
        String eventName = StringDecoder.decode("");
        EventCategory category = EventCategory.ALERT_CARD;
        EventAction action = EventAction.SHOW;
        // Logged for every card, before the per-type event.
        EventLogger.log(category, action, eventName, null);
        // Ordinal 0 logs GENERAL. Ordinals 1–4 log text cards, 5–8 chart cards and 9–12 alternate
        // chart cards, each paired with a measurement label. Ordinals 13–16 log the item labels,
        // and any other ordinal logs nothing more.
        switch (alertCardType.ordinal()) {
            case 0:
                EventLogger.logWithParam(StringDecoder.decode(""), category, action, EventLabel.GENERAL);
                break;
            case 1:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.TEXT_CARD, EventLabel.BLOOD_PRESSURE);
                break;
            case 2:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.TEXT_CARD, EventLabel.HEART_RATE);
                break;
            case 3:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.TEXT_CARD, EventLabel.BLOOD_SUGAR);
                break;
            case 4:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.TEXT_CARD, EventLabel.BMI);
                break;
            case 5:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD, EventLabel.BLOOD_PRESSURE);
                break;
            case 6:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD, EventLabel.HEART_RATE);
                break;
            case 7:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD, EventLabel.BLOOD_SUGAR);
                break;
            case 8:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD, EventLabel.BMI);
                break;
            case 9:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD_ALT, EventLabel.BLOOD_PRESSURE);
                break;
            case 10:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD_ALT, EventLabel.HEART_RATE);
                break;
            case 11:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD_ALT, EventLabel.BLOOD_SUGAR);
                break;
            case 12:
                EventLogger.logWithParams(StringDecoder.decode(""), category, action, EventLabel.CHART_CARD_ALT, EventLabel.BMI);
                break;
            case 13:
                EventLogger.logWithParam(StringDecoder.decode(""), category, action, EventLabel.ITEM_PRIMARY);
                break;
            case 14:
                EventLogger.logWithParam(StringDecoder.decode(""), category, action, EventLabel.ITEM_SECONDARY);
                break;
            case 15:
                EventLogger.logWithParam(StringDecoder.decode(""), category, action, EventLabel.ITEM_TERTIARY);
                break;
            case 16:
                EventLogger.logWithParam(StringDecoder.decode(""), category, action, EventLabel.ITEM_QUATERNARY);
                break;
            default:
                break;
        }
        // Forces the shared manager to exist; the returned value is not used here.
        AlertCardManager.instanceHolder.getValue();
        WidgetViewBuilder imageWidget;
        // This switch has no fallback. An ordinal outside 0–16 throws
        // NoWhenBranchMatchedException, even though the logging switch above let it through. Only
        // the four item cards receive listItem.
        switch (alertCardType.ordinal()) {
            case 0:
                imageWidget = new ThemedIconWidget();
                break;
            case 1:
                imageWidget = new BpTextCard();
                break;
            case 2:
                imageWidget = new HeartTextCard();
                break;
            case 3:
                imageWidget = new BsTextCard();
                break;
            case 4:
                imageWidget = new BmiTextCard();
                break;
            case 5:
                imageWidget = new BpChartCard();
                break;
            case 6:
                imageWidget = new PlanWidget();
                break;
            case 7:
                imageWidget = new BsChartCard();
                break;
            case 8:
                imageWidget = new BmiChartCard();
                break;
            case 9:
                imageWidget = new DaysSinceWidget();
                break;
            case 10:
                imageWidget = new DaysLeftWidget();
                break;
            case 11:
                imageWidget = new BsChartAltCard();
                break;
            case 12:
                imageWidget = new DaysRemainingWidget();
                break;
            case 13:
                imageWidget = new PrimaryItemCard(listItem);
                break;
            case 14:
                imageWidget = new DataStatusWidget(listItem);
                break;
            case 15:
                imageWidget = new SimStatusWidget(listItem);
                break;
            case 16:
                imageWidget = new QuaternaryItemCard(listItem);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Two view sets are built. The layout views serve older releases and the heads-up view,
        // and the fixed views serve API 31 and above.
        RemoteViews remoteViewsBuildLayoutViews = imageWidget.buildLayoutViews();
        RemoteViews remoteViewsBuildFixedViews = imageWidget.buildFixedViews();
        PendingIntent pendingIntentCreateConditionalIntent = imageWidget.createConditionalIntent();
        try {
            Object systemService = AppContext.getContext().getSystemService(StringDecoder.decode(""));
            // If the service is missing or the cast fails, the catch below skips posting, but the
            // TimedSample at the end is still inserted.
            Intrinsics.checkNotNull(systemService, StringDecoder.decode(""));
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Cancelling under the id from notificationIdFor first means the card is posted anew
            // rather than updated in place.
            notificationManager.cancel(notificationIdFor(alertCardType));
            int sdkInt = Build.VERSION.SDK_INT;
            // Channels exist from API 26 on. Because the channel is created only when missing, the
            // settings below take effect only at creation and do not reach an existing channel.
            if (sdkInt >= 26) {
                String str = channelId;
                if (notificationManager.getNotificationChannel(str) == null) {
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH; lights, vibration and
                    // sound are then turned off so the card appears silently.
                    NotificationChannel notificationChannel = new NotificationChannel(str, channelName, 4);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setVibrationPattern(new long[]{0L});
                    notificationChannel.setSound(null, null);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), channelId);
            // Delete intent: a broadcast carrying the card's code as an extra, sent when the user
            // dismisses the notification.
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), alertCardType.code);
            Context contextJr = AppContext.getContext();
            int requestCode;
            // Each item card gets its own request code, and every other card shares one.
            // PendingIntents match on request code and intent but not on extras, so item cards
            // keep separate delete intents while the rest share one, whose extras depend on the
            // flags from ChartUtils.getFlags().
            switch (alertCardType.ordinal()) {
                case 13:
                    requestCode = 2294537;
                    break;
                case 14:
                    requestCode = 2294546;
                    break;
                case 15:
                    requestCode = 2294544;
                    break;
                case 16:
                    requestCode = 2294545;
                    break;
                default:
                    requestCode = 2294535;
                    break;
            }
            PendingIntent broadcast = PendingIntent.getBroadcast(contextJr, requestCode, intent, ChartUtils.getFlags());
            builder.setSmallIcon(R.drawable.ic_notification_card);
            builder.setDeleteIntent(broadcast);
            // From API 31 the fixed views fill both the normal and the expanded content; below
            // that, the layout views do.
            if (sdkInt >= 31) {
                builder.setCustomContentView(remoteViewsBuildFixedViews);
                builder.setCustomBigContentView(remoteViewsBuildFixedViews);
            } else {
                builder.setCustomContentView(remoteViewsBuildLayoutViews);
                builder.setCustomBigContentView(remoteViewsBuildLayoutViews);
            }
            builder.setCustomHeadsUpContentView(remoteViewsBuildLayoutViews);
            // Priority 1 is PRIORITY_HIGH, which is what takes effect on releases without
            // channels.
            builder.setPriority(1);
            // Tapping the card fires the intent its WidgetViewBuilder created.
            builder.setContentIntent(pendingIntentCreateConditionalIntent);
            Notification builtNotification = builder.build();
            notificationManager.notify(notificationIdFor(alertCardType), builtNotification);
        } catch (Exception e) {
            // A failure while posting is only printed; the caller gets no signal.
            e.printStackTrace();
        }
        // Item cards are not recorded. Every other card adds a TimedSample with its code and the
        // current time to alertRecords.
        if (alertCardType != AlertCardType.ITEM_CARD_PRIMARY && alertCardType != AlertCardType.ITEM_CARD_SECONDARY
                && alertCardType != AlertCardType.ITEM_CARD_TERTIARY && alertCardType != AlertCardType.ITEM_CARD_QUATERNARY) {
            UserDataSyncManager.Companion.getInstance().alertRecords.dao.insert(new TimedSample(0L, alertCardType.code, System.currentTimeMillis()));
        }
    }

    /**
     * Renders a chart card to a bitmap. Ordinals 5 and 9 use the BP candle chart, 6 and 10 the
     * heart bar chart, 7 and 11 the BS line chart, and 8 and 12 the BMI bar chart; every other
     * type has no view and yields null. The view is measured and laid out off-screen at 250 × 86
     * dp and drawn into an ARGB_8888 bitmap.
     */
    public final Object getBitmapFromView(AlertCardType alertCardType, Continuation<? super Bitmap> continuation) {
        @DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {502, 503,
                504, 505}, m = "getBitmapFromView")
        final class BitmapFromViewContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public BitmapFromViewContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                // Setting the sign bit marks the next entry as a resumption, so the check below
                // reuses this object.
                label |= 0x80000000;
                // The resumed call passes a null card type. The type is read only while label is
                // 0, which a resumed call never has.
                return AlertCardManager.this.getBitmapFromView(null, this);
            }
        }
        BitmapFromViewContinuation state;
        found: {
            if (continuation instanceof BitmapFromViewContinuation) {
                state = (BitmapFromViewContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            state = new BitmapFromViewContinuation(continuation);
        }
        Object localUnit = state.result;
        CoroutineSingletons continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        Bitmap bitmap = null;
        View view;
        // Labels 1 to 4 record which init method was pending, and all four resume the same way,
        // taking the finished view from the result.
        if (label != 0) {
            if (label == 1) {
                AppUtilsKt.throwOnFailure(localUnit);
                view = (View) localUnit;
            } else if (label == 2) {
                AppUtilsKt.throwOnFailure(localUnit);
                view = (View) localUnit;
            } else if (label == 3) {
                AppUtilsKt.throwOnFailure(localUnit);
                view = (View) localUnit;
            } else {
                if (label != 4) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                AppUtilsKt.throwOnFailure(localUnit);
                view = (View) localUnit;
            }
        } else {
            AppUtilsKt.throwOnFailure(localUnit);
            // Labels follow the init method (BP 1, BS 2, heart 3, BMI 4), not the order of the
            // ordinals.
            switch (alertCardType.ordinal()) {
                case 5:
                case 9:
                    state.label = 1;
                    localUnit = initBpChartView(state);
                    if (localUnit == continuationCOROUTINE_SUSPENDED) {
                        return continuationCOROUTINE_SUSPENDED;
                    }
                    view = (View) localUnit;
                    break;
                case 6:
                case 10:
                    state.label = 3;
                    localUnit = initHeartChartView(state);
                    if (localUnit == continuationCOROUTINE_SUSPENDED) {
                        return continuationCOROUTINE_SUSPENDED;
                    }
                    view = (View) localUnit;
                    break;
                case 7:
                case 11:
                    state.label = 2;
                    localUnit = initBsChartView(state);
                    if (localUnit == continuationCOROUTINE_SUSPENDED) {
                        return continuationCOROUTINE_SUSPENDED;
                    }
                    view = (View) localUnit;
                    break;
                case 8:
                case 12:
                    state.label = 4;
                    localUnit = initBmiChartView(state);
                    if (localUnit == continuationCOROUTINE_SUSPENDED) {
                        return continuationCOROUTINE_SUSPENDED;
                    }
                    view = (View) localUnit;
                    break;
                default:
                    // The general card, text cards and item cards have no chart view.
                    view = null;
                    break;
            }
        }
        if (view == null) {
            return null;
        }
        try {
            Context contextJr = AppContext.getContext();
            // 250 × 86 dp converted to pixels. The int casts drop fractions, so 172.5 px becomes
            // 172, and the bitmap shares those truncated sizes with the EXACTLY measure specs.
            float width = ChartUtils.dpToPx(contextJr, 250.0F);
            float height = ChartUtils.dpToPx(AppContext.getContext(), 86.0F);
            int widthPx = (int) width;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
            int heightPx = (int) height;
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY));
            // A view must be laid out with its measured size before draw, or it would draw at zero
            // size.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // An OutOfMemoryError from createBitmap is an Error, not an Exception, so the catch
            // below does not hold it.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmapCreateBitmap));
            bitmap = bitmapCreateBitmap;
        } catch (Exception unused) {
        }
        return bitmap;
    }

    /**
     * Builds the BMI bar chart view off-screen. It inflates view_bar_chart_card through data
     * binding and loads BMI records, turning them into bar data sets, or into placeholder sets on
     * the IO dispatcher when there are none. It then styles the chart and returns the binding
     * root. Binding, manager and records are kept in the continuation in case the data step
     * suspends.
     */
    public final Object initBmiChartView(Continuation<? super View> continuation) {
        @DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {676, 678}, m = "initBmiChartView")
        final class BmiChartViewContinuation extends ContinuationImpl {
            public BMIChartManager manager;
            public List points;
            public int label;
            public Object result;
            public BarChartBinding binding;

            public BmiChartViewContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return AlertCardManager.this.initBmiChartView(this);
            }
        }
        BmiChartViewContinuation state;
        found: {
            if (continuation instanceof BmiChartViewContinuation) {
                state = (BmiChartViewContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            state = new BmiChartViewContinuation(continuation);
        }
        Object localUnit = state.result;
        CoroutineSingletons continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        List records;
        BMIChartManager bMIChartManager;
        BarChartBinding barChartBinding;
        List dataSets;
        // Label 1 (createChartData) and label 2 (empty-data task) resume identically: they restore
        // the saved binding, manager and records and take the data sets from the result.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                records = state.points;
                bMIChartManager = state.manager;
                barChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            } else {
                records = state.points;
                bMIChartManager = state.manager;
                barChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            }
        } else {
            AppUtilsKt.throwOnFailure(localUnit);
            LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
            barChartBinding = (BarChartBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.view_bar_chart_card, null, false), R.layout.view_bar_chart_card);
            bMIChartManager = new BMIChartManager();
            ArrayList latest = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.findByType(5);
            if (latest.size() > 1) {
                // Sorted in place by measuredAt with the null-aware comparator; a single record
                // needs no sort.
                CollectionsKt.sortWith(latest, new AlertCardManager$BmiComparator<>());
            }
            // With no records, placeholder data comes from BmiEmptyDataTask under withContext on
            // the IO dispatcher, and the axis formatter falls back to dated positions 0 to 4.
            if (latest.isEmpty()) {
                state.binding = barChartBinding;
                state.manager = bMIChartManager;
                state.points = latest;
                state.label = 2;
                localUnit = BuildersKt.withContext(Dispatchers.getIO(), new BmiEmptyDataTask(bMIChartManager, null), state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            } else {
                // State fields are written before the call that may suspend, because locals are
                // lost if it does.
                state.binding = barChartBinding;
                state.manager = bMIChartManager;
                state.points = latest;
                state.label = 1;
                localUnit = bMIChartManager.createChartData(latest, state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            }
        }
        BarChart barChart = barChartBinding.chart;
        barChart.setRenderer(new BarChartRendererSwitchable(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.getDescription().setEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setNoDataText("");
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(AppContext.getColor(R.color.split_line));
        xAxis.setTextSize(10f);
        // The formatter gets the same sorted list that fed the bars, so an axis index lines up
        // with the bar at that position.
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(new AlertCardManager$BmiAxisFormatter(records, bMIChartManager), 1));
        // Granularity 1 keeps labels at whole-number positions, which is what the index-based
        // formatters expect.
        xAxis.setGranularity(1.0F);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTextColor(AppContext.getColor(R.color.split_line));
        axisLeft.setTextSize(10f);
        // Forces exactly three evenly spaced labels, starting from the 0 minimum set below.
        axisLeft.setLabelCount(3, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
        BarData barData = new BarData(dataSets);
        int size = records.size();
        Integer count = new Integer(size);
        // Bar width follows the record count through BMIChartManager.scaleFactor; with no records
        // the count is 0.
        barData.setBarWidth(BMIChartManager.scaleFactor(count));
        barChart.setData(barData);
        // invalidate only requests a redraw; getBitmapFromView draws the view itself after
        // measuring it.
        barChart.invalidate();
        return barChartBinding.getRoot();
    }

    /**
     * Builds the BP candle chart view off-screen from ScheduleEntry records in the same steps as
     * the BMI chart: inflate, load and sort, build data sets (placeholders when empty), style and
     * return the root. Binding, manager and records live in the continuation while the data step
     * may be suspended.
     */
    public final Object initBpChartView(Continuation<? super View> continuation) {
        @DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {541, 543}, m = "initBpChartView")
        final class BpChartViewContinuation extends ContinuationImpl {
            public ChartManager manager;
            public List points;
            public int label;
            public Object result;
            public CandleChartBaseBinding binding;

            public BpChartViewContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return AlertCardManager.this.initBpChartView(this);
            }
        }
        BpChartViewContinuation state;
        found: {
            if (continuation instanceof BpChartViewContinuation) {
                state = (BpChartViewContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            state = new BpChartViewContinuation(continuation);
        }
        Object localUnit = state.result;
        CoroutineSingletons continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        List records;
        ChartManager chartManager;
        CandleChartBaseBinding candleChartBinding;
        List dataSets;
        // Both resume labels restore the same saved fields and take the candle data sets from the
        // result.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                records = state.points;
                chartManager = state.manager;
                candleChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            } else {
                records = state.points;
                chartManager = state.manager;
                candleChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            }
        } else {
            AppUtilsKt.throwOnFailure(localUnit);
            LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
            candleChartBinding = (CandleChartBaseBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.view_candle_chart, null, false),
                    R.layout.view_candle_chart);
            chartManager = new ChartManager();
            ArrayList latest = UserDataSyncManager.Companion.getInstance().bpRecords.dao.findByType(5);
            if (latest.size() > 1) {
                // Sorted in place by ScheduleEntry.timestamp; one record is left as is.
                CollectionsKt.sortWith(latest, new AlertCardManager$MeasureComparator<>());
            }
            if (latest.isEmpty()) {
                state.binding = candleChartBinding;
                state.manager = chartManager;
                state.points = latest;
                state.label = 2;
                // Unlike the other three charts, the empty-data task here receives no manager.
                localUnit = BuildersKt.withContext(Dispatchers.getIO(), new EmptyAlertChartData(null), state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            } else {
                state.binding = candleChartBinding;
                state.manager = chartManager;
                state.points = latest;
                state.label = 1;
                // With records, ChartManager.createChartData builds the sets and may suspend,
                // resuming at label 1.
                localUnit = chartManager.createChartData(latest, state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            }
        }
        CandleStickChart candleStickChart = candleChartBinding.chartView;
        candleStickChart.setRenderer(new CandleStickChartRendererOriginal(candleStickChart, candleStickChart.getAnimator(), candleStickChart.getViewPortHandler()));
        candleStickChart.getDescription().setEnabled(false);
        candleStickChart.setDragEnabled(true);
        candleStickChart.setNoDataText("");
        candleStickChart.setDrawGridBackground(false);
        candleStickChart.setTouchEnabled(true);
        candleStickChart.setScaleEnabled(false);
        candleStickChart.getLegend().setEnabled(false);
        XAxis xAxis = candleStickChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1.0F);
        // The formatter shares the sorted list with the candles, so axis index and candle position
        // match.
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(new AlertCardManager$BpAxisFormatter(records, chartManager), 1));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        YAxis axisLeft = candleStickChart.getAxisLeft();
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(10f);
        // Unlike the bar charts, the left axis is offset 10 from the chart and has no fixed
        // minimum, so its range follows the data.
        axisLeft.setXOffset(10.0F);
        axisLeft.setLabelCount(3, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        candleStickChart.getAxisRight().setEnabled(false);
        candleStickChart.setData(new CandleData(dataSets));
        candleStickChart.invalidate();
        return candleChartBinding.getRoot();
    }

    /**
     * Builds the BS line chart view off-screen from BsRecord records: inflate view_line_chart,
     * load and sort, build line data sets, style and return the root. Both data paths run under
     * withContext on the IO dispatcher, so the continuation keeps binding, manager and records
     * across that switch.
     */
    public final Object initBsChartView(Continuation<? super View> continuation) {
        @DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {604, 606}, m = "initBsChartView")
        final class BsChartViewContinuation extends ContinuationImpl {
            public BSCharManager manager;
            public List points;
            public int label;
            public Object result;
            public ChartBinding binding;

            public BsChartViewContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return AlertCardManager.this.initBsChartView(this);
            }
        }
        BsChartViewContinuation state;
        found: {
            if (continuation instanceof BsChartViewContinuation) {
                state = (BsChartViewContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            state = new BsChartViewContinuation(continuation);
        }
        Object localUnit = state.result;
        CoroutineSingletons continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        List records;
        BSCharManager bsChartManager;
        ChartBinding chartBinding;
        List dataSets;
        // Labels 1 and 2 resume identically, restoring the saved fields and taking the line data
        // sets from the result.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                records = state.points;
                bsChartManager = state.manager;
                chartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            } else {
                records = state.points;
                bsChartManager = state.manager;
                chartBinding = state.binding;
                AppUtilsKt.throwOnFailure(localUnit);
                dataSets = (List) localUnit;
            }
        } else {
            AppUtilsKt.throwOnFailure(localUnit);
            LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
            chartBinding = (ChartBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.view_line_chart, null, false),
                    R.layout.view_line_chart);
            bsChartManager = new BSCharManager();
            ArrayList latest = UserDataSyncManager.Companion.getInstance().bsRecords.dao.queryLatest(5);
            if (latest.size() > 1) {
                // Sorted in place by BsRecord.time, which is the same field TimeAxisFormatter
                // reads for its labels.
                CollectionsKt.sortWith(latest, new AlertCardManager$TimestampComparator<>());
            }
            if (latest.isEmpty()) {
                state.binding = chartBinding;
                state.manager = bsChartManager;
                state.points = latest;
                state.label = 2;
                // With no records, CleanBinder supplies the placeholder sets on the IO dispatcher.
                localUnit = BuildersKt.withContext(Dispatchers.getIO(), new CleanBinder(bsChartManager, null), state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            } else {
                state.binding = chartBinding;
                state.manager = bsChartManager;
                state.points = latest;
                state.label = 1;
                // Unlike the other charts, data for existing records is also built on the IO
                // dispatcher, through AlertChartData.
                localUnit = BuildersKt.withContext(Dispatchers.getIO(), new AlertChartData(bsChartManager, latest, null), state);
                if (localUnit == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) localUnit;
            }
        }
        LineChart lineChart = chartBinding.lineChart;
        lineChart.setRenderer(new LineChartRendererCustomized(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.getLegend().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
        // The formatter gets the same sorted list as the line, so an index on the axis names that
        // point's time.
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(new AlertCardManager$TimeAxisFormatter(bsChartManager, records), 1));
        xAxis.setGridColor(ContextCompat.getColor(AppContext.getContext(), R.color.chart_grid_line));
        xAxis.setTextSize(10f);
        // Here the dashed grid runs vertically from the x axis and the left axis draws none, the
        // reverse of the bar and candle charts.
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setGranularity(1.0F);
        xAxis.setDrawAxisLine(false);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
        axisLeft.setTextSize(10f);
        axisLeft.setLabelCount(3, true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
        return chartBinding.getRoot();
    }

    /**
     * Builds the heart bar chart view off-screen from DetailItem records, in the same steps as the
     * BMI chart, with its own colours and a narrower bar width. Binding, manager and records are
     * kept in the continuation while chart data may be suspended.
     */
    public final Object initHeartChartView(Continuation<? super View> continuation) {
        @DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {742, 744}, m = "initHeartChartView")
        final class HeartChartViewContinuation extends ContinuationImpl {
            public HeartCharManager manager;
            public List points;
            public int label;
            public Object result;
            public BarChartBinding binding;

            public HeartChartViewContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return AlertCardManager.this.initHeartChartView(this);
            }
        }
        HeartChartViewContinuation state;
        found: {
            if (continuation instanceof HeartChartViewContinuation) {
                state = (HeartChartViewContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            state = new HeartChartViewContinuation(continuation);
        }
        Object objCreateChartData = state.result;
        CoroutineSingletons continuationCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        List records;
        HeartCharManager heartChartManager;
        BarChartBinding barChartBinding;
        List dataSets;
        // Both resume labels restore the saved binding, manager and records, then take the bar
        // data sets from the result.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                records = state.points;
                heartChartManager = state.manager;
                barChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(objCreateChartData);
                dataSets = (List) objCreateChartData;
            } else {
                records = state.points;
                heartChartManager = state.manager;
                barChartBinding = state.binding;
                AppUtilsKt.throwOnFailure(objCreateChartData);
                dataSets = (List) objCreateChartData;
            }
        } else {
            AppUtilsKt.throwOnFailure(objCreateChartData);
            LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
            barChartBinding = (BarChartBinding) DataBindingUtil.bind(null, inflater.inflate(R.layout.view_bar_chart_card, null, false), R.layout.view_bar_chart_card);
            heartChartManager = new HeartCharManager();
            ArrayList latest = UserDataSyncManager.Companion.getInstance().heartRate.dao.queryLatest(5);
            if (latest.size() > 1) {
                // Sorted in place by DetailItem.timestamp; a single record is left unsorted.
                CollectionsKt.sortWith(latest, new AlertCardManager$EntryIdComparator<>());
            }
            if (latest.isEmpty()) {
                state.binding = barChartBinding;
                state.manager = heartChartManager;
                state.points = latest;
                state.label = 2;
                // With no records, AlertEmptyChartData supplies placeholder sets on the IO
                // dispatcher.
                objCreateChartData = BuildersKt.withContext(Dispatchers.getIO(), new AlertEmptyChartData(heartChartManager, null), state);
                if (objCreateChartData == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) objCreateChartData;
            } else {
                state.binding = barChartBinding;
                state.manager = heartChartManager;
                state.points = latest;
                state.label = 1;
                // With records, HeartCharManager.createChartData builds the sets and may suspend,
                // resuming at label 1.
                objCreateChartData = heartChartManager.createChartData(latest, state);
                if (objCreateChartData == continuationCOROUTINE_SUSPENDED) {
                    return continuationCOROUTINE_SUSPENDED;
                }
                records = latest;
                dataSets = (List) objCreateChartData;
            }
        }
        BarChart barChart = barChartBinding.chart;
        barChart.setRenderer(new BarChartRendererSwitchable(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.getDescription().setEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setNoDataText("");
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(AppContext.getColor(R.color.chart_label_text));
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(new AlertCardManager$HeartAxisFormatter(heartChartManager, records), 1));
        xAxis.setGranularity(1.0F);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTextColor(AppContext.getColor(R.color.chart_axis_text));
        axisLeft.setTextSize(10f);
        axisLeft.setLabelCount(3, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
        BarData barData = new BarData(dataSets);
        int size = records.size();
        Integer count = new Integer(size);
        // Half the width that barWidthFor returns for this record count, which is 0 when there are
        // no records.
        barData.setBarWidth(HeartCharManager.barWidthFor(count) / 2);
        barChart.setData(barData);
        barChart.invalidate();
        return barChartBinding.getRoot();
    }

    // Notification id of a card: the item cards each have their own, all others share one
    public static int notificationIdFor(AlertCardType alertCardType) {
        int id;
        switch (alertCardType.ordinal()) {
            case 13:
                id = 4369;
                break;
            case 14:
                id = 8738;
                break;
            case 15:
                id = 13107;
                break;
            case 16:
                id = 17476;
                break;
            default:
                // cancelAll cancels these same five values by literal, so a new id added here must
                // be added there too.
                id = 34952;
                break;
        }
        return id;
    }

    /**
     * Removes every card notification, then stops the periodic refresh. A failure getting the
     * notification service skips the cancels, but stopRefresh still runs.
     */
    public final void cancelAll() {
        try {
            Object systemService = AppContext.getContext().getSystemService(StringDecoder.decode(""));
            Intrinsics.checkNotNull(systemService,
                    StringDecoder.decode(""));
            NotificationManager notificationManager = (NotificationManager) systemService;
            notificationManager.cancel(34952);
            notificationManager.cancel(4369);
            notificationManager.cancel(8738);
            notificationManager.cancel(13107);
            notificationManager.cancel(17476);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopRefresh();
    }

    // Posts the card of the reminder that went off and refreshes it every refreshIntervalMs while the reminder lasts
    public final void refreshAlerts() {
        ChartDataStore store = ChartDataStore.Companion.getInstance();
        ListItem item = store.item;
        // With no current item nothing is posted, and any pending refresh stays queued.
        if (item != null) {
            // kind is an offset from ITEM_CARD_PRIMARY, so kind 0 picks that constant and kind 1
            // the one after it. A kind that lands before 0 or past the end of values() throws
            // ArrayIndexOutOfBoundsException.
            postNotification(AlertCardType.values()[AlertCardType.ITEM_CARD_PRIMARY.ordinal() + item.kind], item);
            // stopRefresh clears this flag again.
            store.running = true;
            // Removing first leaves at most one pending refresh, due 600,000 ms after the latest
            // call.
            this.handler.removeMessages(this.notificationId);
            this.handler.sendEmptyMessageDelayed(this.notificationId, this.refreshIntervalMs);
        }
    }

    /**
     * Fetches and activates Firebase Remote Config; the completion goes to a TaskCompleteListener
     * wrapping the ScheduleGate.
     */
    public final void startSync() {
        ScheduleGate scheduleGate = this.listener;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(scheduleGate, 3));
    }

    /**
     * Stops refreshing. It replaces any pending ChartDataStore refresh message with one sent at
     * once, marks the store as not running, and drops this manager's own pending refresh.
     */
    public final void stopRefresh() {
        ChartDataStore store = ChartDataStore.Companion.getInstance();
        if (store.handler.hasMessages(store.refreshMessage)) {
            store.handler.removeMessages(store.refreshMessage);
        }
        // Sent whether or not one was pending, so the store's handler always handles exactly one
        // refresh message right away.
        store.handler.sendEmptyMessage(store.refreshMessage);
        ChartDataStore.Companion.getInstance().running = false;
        if (this.handler.hasMessages(this.notificationId)) {
            this.handler.removeMessages(this.notificationId);
        }
    }

    public static final class Companion {
        /**
         * Static access to the shared manager; the first call creates it under the lazy's lock.
         */
        public static AlertCardManager getInstance() {
            return AlertCardManager.instanceHolder.getValue();
        }
    }
}
