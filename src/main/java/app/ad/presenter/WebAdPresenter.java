/*
 * Drives one web-rendered ad presentation between its view, the web page's listener helper and the
 * object store. The constructor loads three settings records and, from a saved bundle, the earlier
 * report; attachView then sets up the view, orientation, asset download, report, progress timer
 * and close delay, and start begins playback. Commands from the page arrive in processCommand and
 * handleActionUrl, and most of them record actions into the report (campaign), which is saved
 * through serviceLocator.saveAsync with the shared callback. stop and detach pause playback,
 * finish the report once, cancel the download and end the OMID session, so attachView must run
 * before start, processCommand or stop.
 */
package app.ad.presenter;

import webview.ListenerHelper;
import webview.ListenerImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import util.Downloader;
import util.HandlerHolder;
import util.MainThread;
import com.vungle.warren.utility.TaskExecutor;

import util.MessageBuilder;

import strings.StringDecoder;

import util.PickerHelper;

import state.StateBundle;

import com.vungle.warren.persistence.StorageError;

import android.content.ActivityNotFoundException;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.vungle.Omid;
import com.iab.omid.library.vungle.adsession.AdSession;
import com.vungle.warren.AdConfig;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.ClickCoordinateTracker;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.vungle.warren.persistence.Schema;
import model.JsonUtil;
import session.SessionData;

import app.storage2.ObjectStore;
import tracking.ActionCallback;
import app.strings.ProgressTimer;

import contract.BasePresenter;
import contract.AdView;
import contract.BaseView;
import contract.PresenterContract;

import dispatch.EventDispatcher;
import dispatch.EventDispatcherImpl;

import omid.OmidSession;

import session.SessionAttribute;
import session.SessionEvent;

public final class WebAdPresenter implements PresenterContract, ListenerHelper.MuteControl, ListenerHelper.TouchListener
{
    // State keys and command names
    public static final String KEY_PRESENTED = StringDecoder.decode("");
    /**
     * Command and state names compared against incoming commands and bundle keys; each is fixed
     * once when the class loads.
     */
    public static final String ACTION_CLOSE = StringDecoder.decode("");
    public static final String ACTION_CONSENT = StringDecoder.decode("");
    public static final String ACTION_RECORD = StringDecoder.decode("");
    public static final String EVENT_VIEWED = StringDecoder.decode("");
    public static final String ACTION_TRACK = StringDecoder.decode("");
    public static final String ACTION_NONE = StringDecoder.decode("");
    public static final String ACTION_OPEN_URL = StringDecoder.decode("");
    public static final String ACTION_OPEN_EXTERNAL = StringDecoder.decode("");
    /**
     * The next constants are assigned in the static block below rather than at declaration.
     */
    public static final String ACTION_ORIENTATION;
    public static final String ACTION_CHECK_VALUE;
    public static final String PARAM_TYPE;
    public static final String ACTION_OPEN_LINK;
    public static final String ACTION_VIEW_SUCCESS;
    public static final String KEY_SESSION_CLASS;
    public static final String ACTION_ERROR;

    static {
        StringDecoder.decode("");
        ACTION_ORIENTATION = StringDecoder.decode("");
        ACTION_CHECK_VALUE = StringDecoder.decode("");
        PARAM_TYPE = StringDecoder.decode("");
        ACTION_OPEN_LINK = StringDecoder.decode("");
        ACTION_VIEW_SUCCESS = StringDecoder.decode("");
        KEY_SESSION_CLASS = StringDecoder.decode("");
        ACTION_ERROR = StringDecoder.decode("");
    }

    /**
     * Receives onEvent and onError notifications; it may be null, and every direct call to it here
     * checks for null first.
     */
    public BasePresenter.EventListener listener;
    /**
     * Always cast to ListenerImpl when used; the constructor only accepts a ListenerImpl, so the
     * casts hold unless the field is replaced.
     */
    public ListenerHelper listenerHelper;
    public Schema.Job advertisement;
    /**
     * The report for this presentation: restored by the constructor from a saved bundle or created
     * in attachView, then saved after each recorded action.
     */
    public Schema.Report campaign;
    @NonNull
    public final Schema.Placement placement;
    public final HandlerHolder handlerHolder;
    public final OmidSession omidSession;
    /**
     * URLs dispatched only once, at the first positive viewed percentage; may be null.
     */
    @Nullable
    public final String[] trackingUrls;
    /**
     * Set with the first positive viewed percentage so the listener notification and tracking URLs
     * are not sent again.
     */
    public boolean endCardSent;
    /**
     * Set from the ad config in attachView, or to true there when there is no close delay.
     */
    public boolean canClose;
    /**
     * Last reported playback position in milliseconds; once above 0, viewed-percentage commands
     * also update the progress timer's duration.
     */
    public long lastPositionMillis;
    public AdView view;
    public ObjectStore serviceLocator;
    /**
     * Settings records loaded in the constructor under three keys; lookups of other keys return
     * null.
     */
    public HashMap<String, Schema.Setting> reports;
    /**
     * The asset download started in attachView; detach clears its listener and cancels it.
     */
    public Downloader.DownloadHandle downloadHandle;
    /**
     * Only created when the ad has click tracking enabled; otherwise onTouch does nothing.
     */
    public ClickCoordinateTracker gestureTracker;
    public File assetDir;
    /**
     * Created once in attachView on the current report; setMuted(true) starts it and
     * setMuted(false) stops it.
     */
    public ProgressTimer viewabilityTracker;
    /**
     * Whether the reward has been reported; carried through saveState and restoreState so a
     * recreated presenter does not report it again.
     */
    public AtomicBoolean presented;
    public final EventDispatcher eventDispatcher;
    /**
     * Makes stop's finishing work run at most once per attach; attachView resets it.
     */
    public AtomicBoolean closed;

    @Override
    public void setListener(@Nullable BasePresenter.EventListener simpleListener) {
        listener = simpleListener;
    }

    @Override
    public boolean handleBackPressed() {
        // The back press is never consumed: the method returns false whether or not the message is
        // shown.
        if (canClose) {
            view.showMessage(StringDecoder.decode(""));
        }
        return (false);
    }

    @Override
    public void attachView(@NonNull final BaseView baseView, @Nullable final StateBundle saveBundle)
    {
        // Cleared so a presenter attached again can finish once more in stop.
        closed.set(false);
        view = (AdView)baseView;
        view.setPresenter(this);
        if (listener != null) {
            // The first notification goes out before any setup, carrying the ad token and
            // placement id.
            listener.onEvent(StringDecoder.decode(""), advertisement.getAdToken(), placement.id);
        }

        // Starts OMID measurement when it is enabled and the SDK is active.
        OmidSession session = omidSession;
        // The OMID session is marked started only when it is enabled and the SDK is active; detach
        // finishes it only in that case.
        if (session.enabled && Omid.isActive()) {
            session.started = true;
        }

        // A positive settings value sets canClose from its bit 2, e.g. settings 3 gives 3 & 2 = 2,
        // so true, while settings 1 gives false; 0 or less leaves canClose as it was.
        if (advertisement.config.settings > 0) { // Initially set canClose.
            canClose = (advertisement.config.settings & 2) == 2;
        }

        // Option for setting single or multiple orientation.
        int orientation = advertisement.config.getOrientation();
        int ad;
        if(orientation == 3){
            if(advertisement.width>advertisement.height) {
                orientation = 1;
            }else{
                orientation = 0;
            }
        }
        switch(orientation){
            case 0:
                ad = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                break;
            case 1:
                ad = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            default:
                ad = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                break;
        }
        StringDecoder.decode("");
        view.setOrientation(ad);

        // Both presenter fields of the web client are pointed at this presenter; stop clears
        // presenter again when it finishes.
        ListenerImpl client = (ListenerImpl) listenerHelper;
        client.presenter = this;
        client.presenterRef = this;

        // The download target is built in three steps: a name is appended to assetDir's path, the
        // parent of that path is taken, and a second name is appended to it.
        File file = new File(this.assetDir.getPath() + File.separator + StringDecoder.decode("")
                + "");
        file = new File(file.getParent());
        file = new File(file.getPath() + File.separator + StringDecoder.decode(""));
        // The task runs on Downloader.EXECUTOR; its handle is kept so detach can detach the
        // callback and cancel it.
        DownloadCallback downloadCallback = new DownloadCallback(this, file);
        Downloader.DownloadTask downloadTask = new Downloader.DownloadTask(file, downloadCallback);
        Downloader.DownloadHandle handle = new Downloader.DownloadHandle(downloadTask);
        downloadTask.executeOnExecutor(Downloader.EXECUTOR, new Void[0]);
        this.downloadHandle = handle;

        // Only non-empty values from this record override the ad's title, body, continue and close
        // texts; a missing record or empty value keeps the ad's own text.
        Schema.Setting urls = reports.get(StringDecoder.decode(""));
        String clickReport = null;
        String redirectUrl = null;
        String ortb = null;

        if (urls != null) {
            clickReport = urls.getString(StringDecoder.decode(""));
            redirectUrl = urls.getString(StringDecoder.decode(""));
            ortb = urls.getString(StringDecoder.decode(""));
            String consent = urls.getString(ACTION_CLOSE);
            if (!TextUtils.isEmpty(clickReport)) {
                advertisement.textSettings.put(Schema.Job.TITLE_TEXT, clickReport);
            }
            if (!TextUtils.isEmpty(redirectUrl)) {
                advertisement.textSettings.put(Schema.Job.BODY_TEXT, redirectUrl);
            }
            if (!TextUtils.isEmpty(ortb)) {
                advertisement.textSettings.put(Schema.Job.CONTINUE_TEXT, ortb);
            }
            if (!TextUtils.isEmpty(consent)) {
                advertisement.textSettings.put(Schema.Job.CLOSE_TEXT, consent);
            }
        }

        // Stays null when the record is missing.
        String videoReport = urls == null ? null : urls.getString(StringDecoder.decode(""));
        // A report is created only when the constructor restored none; it takes the ad's end card
        // URL and is saved right away.
        if (this.campaign == null) {
            this.campaign = new Schema.Report(this.advertisement, this.placement, System.currentTimeMillis(), videoReport);
            this.campaign.endCardUrl = this.advertisement.endCardUrl;
            this.serviceLocator.saveAsync(this.campaign, this.callback, false);
        }
        // Built once per presenter and tied to the campaign as it stands here, which is non-null
        // at this point.
        if (this.viewabilityTracker == null) {
            this.viewabilityTracker = new ProgressTimer(this.campaign, this.serviceLocator, this.callback);
        }
        Schema.Setting userReport = this.reports.get(StringDecoder.decode(""));
        if (userReport != null) {
            // The resumed flag needs both the key to be present and its value to match; a missing
            // key gives false.
            boolean resumed = userReport.has(StringDecoder.decode(""))
                    && StringDecoder.decode("")
                    .equals(userReport.getString(StringDecoder.decode("")));
            ListenerImpl h = (ListenerImpl) this.listenerHelper;
            String userId = userReport.getString(StringDecoder.decode(""));
            String sessionId = userReport.getString(StringDecoder.decode(""));
            String campaignId = userReport.getString(StringDecoder.decode(""));
            String creativeId = userReport.getString(StringDecoder.decode(""));
            // The web client receives the record's fields so the page can use them.
            h.resumed = resumed;
            h.userId = userId;
            h.sessionId = sessionId;
            h.campaignId = campaignId;
            h.creativeId = creativeId;


            // Only a resumed record is updated with the current time in seconds and saved.
            if (resumed) {
                userReport.put(StringDecoder.decode(""), StringDecoder.decode(""));
                userReport.put(System.currentTimeMillis() / 1000L, StringDecoder.decode(""));
                userReport.put(StringDecoder.decode(""), StringDecoder.decode(""));
                this.serviceLocator.saveAsync(userReport, this.callback, true);
            }
        }
        // Option for setting delay for rewarded/non-rewarded
        int delay = (this.placement.rewarded ? this.advertisement.rewardedDelaySec : this.advertisement.nonRewardedDelaySec) *1000;
        if (delay > 0) {
            Handler handler = this.handlerHolder.handler;
            Runnable operation = new MarkReadyRunnable(this);
            // Posted on handlerHolder.handler, whose callbacks are removed whenever the ad closes,
            // so a closed ad drops this pending runnable.
            handler.postAtTime(operation, SystemClock.uptimeMillis() + delay);
        } else {
            // With no delay, or a negative one, closing is allowed at once.
            this.canClose = true;
        }
        view.resumeVideo();
        if (this.listener != null) {
            this.listener.onEvent(StringDecoder.decode(""), null, this.placement.id);
        }
        // Reports an AD_ATTACH session event carrying the enabled flag and the ad id.
        com.vungle.warren.SessionTracker sessionTracker = com.vungle.warren.SessionTracker.getInstance();
        JsonObject params = new JsonObject();
        SessionEvent eventType = SessionEvent.AD_ATTACH;
        params.addProperty(StringDecoder.decode(""), eventType.toString());
        params.addProperty(SessionAttribute.ENABLED.toString(), Boolean.TRUE);
        SessionAttribute adIdKey = SessionAttribute.AD_ID;
        String id = this.advertisement.getId();
        params.addProperty(adIdKey.toString(), id);
        sessionTracker.trackEvent(new SessionData(eventType, params));
    }

    @Override
    public void setMuted(boolean mute) {
        ListenerImpl client = (ListenerImpl) listenerHelper;
        client.muted = mute;
        client.applyState(false);
        if (mute) {
            viewabilityTracker.start();
        } else {
            viewabilityTracker.stop();
        }
    }

    @Override
    public void start() {
        // A view that is not ready ends the ad with error 31: the listener is told, the view
        // closes and pending delayed callbacks are dropped.
        if (!view.isReady()) {
            notifyError(new StorageError(31));
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        }else {
            view.prepare();
            view.play();
            setMuted(true);
        }
    }

    /**
     * Dispatches a command from the page by exact name; a name matching none of the branches is
     * only logged. The main-looper handler is used by the record branch to post its runnables.
     */
    public final void processCommand(@NonNull String command, @NonNull JsonObject args) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Close records one action, closes the view and drops pending callbacks such as the
        // delayed close-ready runnable.
        if (command.equals(ACTION_CLOSE)) {
            recordEvent(StringDecoder.decode(""), null);
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        } else if (command.equals(ACTION_CONSENT)) {
            // A missing record is replaced by a new one, so consent is always stored; it gets the
            // value from args, a flag and the current time in seconds.
            Schema.Setting record = reports.get(StringDecoder.decode(""));
            if (record == null) {
                record = new Schema.Setting(StringDecoder.decode(""));
            }
            record.put(JsonUtil.getString(args, "", null), StringDecoder.decode(""));
            record.put(StringDecoder.decode(""), StringDecoder.decode(""));
            record.put(System.currentTimeMillis() / 1000L, StringDecoder.decode(""));
            serviceLocator.saveAsync(record, callback, true);
        } else if (command.equals(ACTION_RECORD)) {
            String event = JsonUtil.getString(args, "", null);
            String value = JsonUtil.getString(args, "", null);
            campaign.recordAction(event, System.currentTimeMillis(), value);
            serviceLocator.saveAsync(campaign, callback, true);
            if (event.equals(EVENT_VIEWED)) {
                float percent;
                try {
                    // A value that is not a number counts as 0, which never triggers the
                    // first-view notification; e.g. "25.0" gives 25, which does.
                    percent = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    StringDecoder.decode("");
                    percent = 0.0F;
                }
                BasePresenter.EventListener currentListener = listener;
                // Notifies the first view and sends the tracking urls once.
                if (currentListener != null && percent > 0.0F && !endCardSent) {
                    endCardSent = true;
                    currentListener.onEvent(StringDecoder.decode(""), null, placement.id);
                    String[] urls = trackingUrls;
                    if (urls != null) {
                        eventDispatcher.dispatchUrls(urls);
                    }
                }
                // Once a position has been seen and the timer is running, the report's ad duration
                // becomes the time since the timer started, e.g. started 4000 ms ago gives 4000.
                if (lastPositionMillis > 0L) {
                    ProgressTimer tracker = viewabilityTracker;
                    if (!tracker.stopped.get()) {
                        tracker.report.adDuration = System.currentTimeMillis() - tracker.startTime;
                        tracker.store.saveAsync(tracker.report, tracker.callback, true);
                    }
                }
            }
            if (event.equals(StringDecoder.decode(""))) {
                // Long.parseLong throws NumberFormatException for a non-numeric or null value,
                // before the event is recorded.
                lastPositionMillis = Long.parseLong(value);
                recordEvent(StringDecoder.decode(""), value);
                handler.post(new ViewShowRunnable(this));
            }
            // Posted after every record command, whichever event it carried.
            handler.post(new ResumeRunnable(this));
        } else if (command.equals(ACTION_TRACK)) {
            String event = JsonUtil.getString(args, "", null);
            // Dispatches the ad's tracking URLs registered for the named event.
            eventDispatcher.dispatchUrls(advertisement.getUrls(event));
        } else if (command.equals(ACTION_NONE)) {
            // Nothing to do for this command.
        } else if (command.equals(ACTION_OPEN_URL) || command.equals(ACTION_OPEN_EXTERNAL)) {
            recordEvent(StringDecoder.decode(""), null);
            // openAction is always ACTION_OPEN_URL, so the listener below gets that name for both
            // commands.
            String openAction = ACTION_OPEN_URL;
            if (openAction.equalsIgnoreCase(command)) {
                recordEvent(StringDecoder.decode(""), null);
            } else {
                recordEvent(StringDecoder.decode(""), null);
            }
            String redirect = advertisement.redirectUrl;
            String url = JsonUtil.getString(args, "", null);
            // The view opens when either the ad's redirect or the argument URL is non-empty; with
            // both empty nothing opens, but the listener is still notified.
            if (redirect != null && !redirect.isEmpty() || url != null && !url.isEmpty()) {
                view.openUrl(redirect, url, new ActionCallback(listener, placement), new ReloadStateListener(this));
            } else {
                StringDecoder.decode("");
            }
            BasePresenter.EventListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onEvent(openAction, StringDecoder.decode(""), placement.id);
            }
        } else if (command.equals(ACTION_CHECK_VALUE)) {
            String value = JsonUtil.getString(args, "", null);
            // Only three accepted values pass; anything else throws IllegalArgumentException
            // naming the value.
            if (!value.equals(StringDecoder.decode("")) && !value.equals(StringDecoder.decode(""))
                    && !value.equals(StringDecoder.decode(""))) {
                throw new IllegalArgumentException(MessageBuilder.append("", new StringBuilder(), value));
            }
        } else if (command.equals(PARAM_TYPE)) {
            // Reads the value from args under the command's own name rather than through JsonUtil.
            String value = args.get(PARAM_TYPE).getAsString();
            if (!value.equals(StringDecoder.decode("")) && !value.equals(StringDecoder.decode(""))
                    && !value.equals(StringDecoder.decode(""))) {
                throw new IllegalArgumentException(MessageBuilder.append("", new StringBuilder(), value));
            }
        } else if (command.equals(ACTION_OPEN_LINK)) {
            // Opens the given URL with no redirect and no state listener.
            String url = JsonUtil.getString(args, "", null);
            view.openUrl(null, url, new ActionCallback(listener, placement), null);
        } else if (command.equals(ACTION_VIEW_SUCCESS)) {
            // The listener is told of every view success, even when no reward is sent.
            BasePresenter.EventListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onEvent(ACTION_VIEW_SUCCESS, null, placement.id);
            }
            Schema.Setting record = reports.get(StringDecoder.decode(""));
            // Reports the reward only once per presentation.
            if (placement.rewarded && record != null && record.has(StringDecoder.decode(""))
                    && !presented.getAndSet(true)) {
                JsonObject params = new JsonObject();
                params.add(StringDecoder.decode(""), new JsonPrimitive(placement.id));
                params.add(StringDecoder.decode(""), new JsonPrimitive(advertisement.adId));
                params.add(StringDecoder.decode(""), new JsonPrimitive(Long.valueOf(campaign.createdAt)));
                params.add(StringDecoder.decode(""), new JsonPrimitive(campaign.sessionId));
                eventDispatcher.dispatchEvent(params);
            }
        } else if (command.equals(ACTION_ERROR)) {
            String errorText = JsonUtil.getString(args, StringDecoder.decode(""), null);
            String message = String.format(StringDecoder.decode(""), errorText, advertisement.getAdToken());
            StringDecoder.decode("");
            // A non-empty error text is appended to the report's error list under the report's
            // lock, then saved.
            if (campaign != null && !TextUtils.isEmpty(errorText)) {
                Schema.Report report = campaign;
                synchronized (report) {
                    report.errors.add(errorText);
                }
                serviceLocator.saveAsync(campaign, callback, true);
            }
            ErrorLogRunnable errorRunnable = new ErrorLogRunnable(this, message);
            // The log runnable runs directly on the main thread and is posted there otherwise.
            if (MainThread.isMainThread()) {
                errorRunnable.run();
            } else {
                MainThread.handler.post(errorRunnable);
            }
        } else if (command.equals(ACTION_ORIENTATION)) {
            String value = JsonUtil.getString(args, StringDecoder.decode(""), null);
            if (!TextUtils.isEmpty(value)) {
                // Two names are matched after lowercasing; an empty or unmatched value leaves the
                // orientation unchanged.
                String lower = value.toLowerCase();
                if (lower.equals(StringDecoder.decode(""))) {
                    view.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (lower.equals(StringDecoder.decode(""))) {
                    view.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        } else {
            // Unrecognised commands are logged and otherwise ignored.
            VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""),
                    StringDecoder.decode(""));
        }
    }

    @Override
    public void onRenderFailure()
    {
        final StorageError error = new StorageError(32);
        failWith(error);
        VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), error.getLocalizedMessage());
    }

    @Override
    public void stop(final int n) {
        final boolean keepOpen = (n & 0x1) != 0x0;
        final boolean finishing = (n & 0x2) != 0x0;
        final boolean logClose = (n & 0x4) != 0x0;
        this.view.pauseVideo();
        this.setMuted(false);
        // closed.getAndSet runs only when not kept open and finishing, so only such a call marks
        // the presenter closed, and a second one returns here.
        if (keepOpen || !finishing || this.closed.getAndSet(true)) {
            return;
        }
        ListenerHelper listenerHelper = this.listenerHelper;
        // Clears the web client's presenter field that attachView set.
        if (listenerHelper != null) {
            ((ListenerImpl) listenerHelper).presenter = null;
        }

        if (logClose) {
            this.recordEvent(StringDecoder.decode(""), null);
        }
        // The report is saved once on finishing, whether or not the close action was logged.
        this.serviceLocator.saveAsync(this.campaign, this.callback, true);
        if (this.listener != null) {
            // The completion value is sent only when the report is marked completed; otherwise the
            // listener gets null.
            final String value = this.campaign.completed ? StringDecoder.decode("") : null;
            this.listener.onEvent(StringDecoder.decode(""), value, this.placement.id);
        }
    }


    @Override
    public void detach(int flags) {
        // Cancels a running asset download before stopping.
        if (this.downloadHandle != null) {
            Downloader.DownloadHandle handle = this.downloadHandle;
            Downloader.DownloadTask task = handle.task;

            // The task's listener is cleared under the task's lock before cancelling.
            synchronized(task) {
                task.listener = null;
            }

            handle.task.cancel(true);
        }

        this.stop(flags);
        ((ListenerImpl)this.listenerHelper).closeListener = null;
        OmidSession session = this.omidSession;
        long finishDelay;
        AdSession adSession;
        // A started session with an ad session is finished and the view waits DESTROY_DELAY;
        // otherwise it finishes with no delay.
        if (session.started && (adSession = session.adSession) != null) {
            adSession.finish();
            finishDelay = OmidSession.DESTROY_DELAY;
        } else {
            finishDelay = 0L;
        }
        // The session is reset, so a second detach finishes nothing.
        session.started = false;
        session.adSession = null;
        this.view.notifyFinished(finishDelay);

    }

    public final void recordEvent(@NonNull String key, @Nullable String value)
    {
        // One key stores the position: the value must parse as a long and becomes the report's
        // watched milliseconds; every other key is recorded as a timed action. Both paths save the
        // report.
        if (key.equals(StringDecoder.decode(""))) {
            lastPositionMillis = Long.parseLong(value);
            campaign.watchedMillis = lastPositionMillis;
            serviceLocator.saveAsync(campaign, callback, true);
        } else {
            campaign.recordAction(key, System.currentTimeMillis(), value);
            serviceLocator.saveAsync(campaign, callback, true);
        }
    }

    public final void failWith(@NonNull StorageError error)
    {
        // Shows the error, logs it, tells the listener, closes the view and drops pending
        // callbacks.
        if (view != null) {
            view.showError();
        }

        VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), StringDecoder.decode("") + error.getLocalizedMessage());
        notifyError(error);
        view.close();
        handlerHolder.handler.removeCallbacksAndMessages(null);
    }

    public final void notifyError(@NonNull StorageError error)
    {
        // Without a listener the error is not passed on.
        if (listener != null) {
            listener.onError(placement.id, error);
        }
    }

    @Override
    public void onPlayError()
    {
        // A playback error ends the ad with error 31 through failWith, then logs the same code.
        failWith(new StorageError(31));
        VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), new StorageError(31).getLocalizedMessage());
    }

    @Override
    public void saveState(@Nullable StateBundle writer)
    {
        // Persists the report and stores its id and the reward flag.
        serviceLocator.saveAsync(campaign, callback, true);
        // The report id written here is what the constructor reads to reload the report.
        writer.putString(KEY_SESSION_CLASS, campaign.getId());
        writer.putBoolean(KEY_PRESENTED, presented.get());
    }

    @Override
    public void restoreState(@Nullable StateBundle bundle)
    {
        // Restores the reward flag.
        if (bundle == null) {
            return;
        }

        boolean presentedData = bundle.getBoolean(KEY_PRESENTED, false);

        // Only a true flag is restored; false leaves the current value.
        if (presentedData) {
            presented.set(presentedData);
        }

        // A presenter without a report is closed immediately.
        if (campaign == null) {
            // Without a report the ad cannot continue.
            view.close();
            VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), StringDecoder.decode(""));
        }
    }

    @Override
    public void onAdStarted()
    {
        // Resumes the video and pushes the client state with the started flag set.
        view.resumeVideo();
        ((ListenerImpl) listenerHelper).applyState(true);
    }

    @Override
    public void onTouch(MotionEvent motionEvent)
    {
        // A click counts only when both its press and release positions are known,
        // Integer.MIN_VALUE marking an unknown coordinate; each new press replaces the earlier
        // one.
        ClickCoordinateTracker tracker = gestureTracker;
        if (tracker != null && tracker.advertisement.clickTrackingEnabled) {
            if (tracker.click == null) {
                tracker.click = new ClickCoordinateTracker.ClickCoordinate();
            }
            int motionAction = motionEvent.getAction();

            switch (motionAction) {
                case MotionEvent.ACTION_DOWN:
                    tracker.click.down = new ClickCoordinateTracker.Coordinate((int) motionEvent.getX(), (int) motionEvent.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    tracker.click.up = new ClickCoordinateTracker.Coordinate((int) motionEvent.getX(), (int) motionEvent.getY());
                    ClickCoordinateTracker.ClickCoordinate click = tracker.click;
                    // A click counts only when both down and up positions are known.
                    boolean isComplete = click.down.x != Integer.MIN_VALUE
                            && click.down.y != Integer.MIN_VALUE && click.up.x != Integer.MIN_VALUE && click.up.y != Integer.MIN_VALUE;
                    if (isComplete && tracker.dispatcher != null) {
                        // With no URLs for this event nothing is dispatched.
                        String[] urls = tracker.advertisement.getUrls(StringDecoder.decode(""));
                        if (urls == null || urls.length == 0) {
                            break;
                        }
                        int width = tracker.getScreenWidth();
                        int height = tracker.getScreenHeight();
                        int Width = tracker.getScreenWidth();
                        int Height = tracker.getScreenHeight();
                        for (int i = 0; i < urls.length; ++i) {
                            String url = urls[i];
                            if (!TextUtils.isEmpty(url)) {
                                // Each placeholder is replaced by the screen size or the press and
                                // release positions, e.g. press (100, 200) and release (102, 201);
                                // replaceAll reads each placeholder as a regular expression.
                                urls[i] = url.replaceAll(ClickCoordinateTracker.REQUEST_WIDTH, Integer.toString(width))
                                        .replaceAll(ClickCoordinateTracker.REQUEST_HEIGHT, Integer.toString(height))
                                        .replaceAll(ClickCoordinateTracker.WIDTH, Integer.toString(Width))
                                        .replaceAll(ClickCoordinateTracker.HEIGHT, Integer.toString(Height))
                                        .replaceAll(ClickCoordinateTracker.DOWN_X, Integer.toString(tracker.click.down.x))
                                        .replaceAll(ClickCoordinateTracker.DOWN_Y, Integer.toString(tracker.click.down.y))
                                        .replaceAll(ClickCoordinateTracker.UP_X, Integer.toString(tracker.click.up.x))
                                        .replaceAll(ClickCoordinateTracker.UP_Y, Integer.toString(tracker.click.up.y));
                            }
                        }
                        tracker.dispatcher.dispatchUrls(urls);
                        break;
                    }
                    break;
            }
        }
    }


    @Override
    public void handleActionUrl(@NonNull String actionUrl) {
        // ACTION_CLOSE closes the ad; one action records, dispatches the ad's tracking URL and
        // opens its click URL; another is accepted with no effect; anything else throws
        // IllegalArgumentException.
        if (actionUrl.equals(ACTION_CLOSE)) {
            // close ad and remove callbacks
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        } else if (actionUrl.equals(StringDecoder.decode(""))) {
            recordEvent(StringDecoder.decode(""), "");
            try{
                eventDispatcher.dispatchUrls(new String[]{advertisement.getUrl(true)});
                view.openUrl(advertisement.redirectUrl, advertisement.getUrl(false), new ActionCallback(listener, placement), new CloseStateListener(this));
            } catch(ActivityNotFoundException ex){
                VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), StringDecoder.decode(""));
            }
        } else if (actionUrl.equals(StringDecoder.decode(""))) {
            // Accepted without further handling.
        } else {
            throw new IllegalArgumentException(MessageBuilder.append("", new StringBuilder(), actionUrl));
        }
    }

    @Override
    public void onNavigate(String url, boolean expanded) {
        // A non-empty URL goes into the report's error list, the same list ACTION_ERROR fills,
        // under the report's lock.
        if (campaign != null && !TextUtils.isEmpty(url)) {
            Schema.Report report = campaign;
            synchronized (report) {
                report.errors.add(url);
            }
            serviceLocator.saveAsync(campaign, callback, true);
        }
        String tag = WebAdPresenter.class.getSimpleName() + StringDecoder.decode("");
        VungleLogger.jr(tag, url);
        // notify event with StorageError exception code.
        if(expanded){
            StorageError error = new StorageError(38);
            notifyError(error);
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Shared by every saveAsync call; only its first failure reports error 26 and closes the ad,
     * and successes do nothing.
     */
    public ObjectStore.Callback callback = new ObjectStore.Callback()
    {
        public boolean reported = false;

        @Override
        public final void onFailure()
        {
            if (reported) {
                return;
            }

            reported = true;

            StorageError error = new StorageError(26);
            notifyError(error);
            VungleLogger.jr(WebAdPresenter.class.getSimpleName(), error.getLocalizedMessage());
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        }

        @Override
        public final void onSuccess() {
        }
    };


    /**
     * The collections are made first; the three settings records are then loaded and waited for
     * with get, so construction blocks until they are read.
     */
    public WebAdPresenter(
            @NonNull Schema.Job ad,
            @NonNull Schema.Placement placement,
            @NonNull ObjectStore serviceLocator,
            @NonNull HandlerHolder handlerHolder,
            @NonNull EventDispatcherImpl dispatcher,
            @NonNull ListenerImpl simpleHelper,
            @Nullable StateBundle bundle,
            @NonNull  File file,
            @NonNull OmidSession omdSession,
            @Nullable String[] strings)
    {
        reports = new HashMap<String, Schema.Setting>();
        presented = new AtomicBoolean(false);
        closed = new AtomicBoolean(false);

        this.advertisement = ad;
        this.serviceLocator = serviceLocator;
        this.placement = placement;
        this.handlerHolder = handlerHolder;
        this.eventDispatcher = dispatcher;
        this.listenerHelper = simpleHelper;
        this.assetDir = file;
        this.omidSession = omdSession;
        trackingUrls = strings;

        // Load the stored records
        this.reports.put(StringDecoder.decode(""), serviceLocator.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
        this.reports.put(StringDecoder.decode(""), serviceLocator.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
        this.reports.put(StringDecoder.decode(""), serviceLocator.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
        // Restore the report saved with the state, if any.
        if (bundle != null) {
            String id = bundle.getString(KEY_SESSION_CLASS);
            // A bundle without a stored id, or whose report cannot be found, leaves campaign null,
            // so attachView creates a new report.
            Schema.Report ad2 = TextUtils.isEmpty(id) ? null : serviceLocator.loadByIdAsync(Schema.Report.class, id).get();
            if (ad2 != null) {
                campaign = ad2;
            }
        }

        // Click tracking is set up only for ads that enable it.
        if (advertisement.clickTrackingEnabled) {
            gestureTracker = new ClickCoordinateTracker(advertisement, dispatcher);
        }
    }
}
