/*
 * Runs one non-web ad on a local view: it holds the ad job, its placement and a persisted report,
 * and turns view callbacks into listener events, tracking URL dispatches and report saves.
 * attachView must run before start, setMuted, onAdProgress or any close handling, because it sets
 * the view, restores or creates the report and creates the progress timer that those methods use.
 * Report and setting saves made in this class pass timeoutListener, whose failure path reports
 * error 26 once and closes the view. The finishing flag lets only one forced close run its
 * teardown per attach.
 */
package app.ad.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vungle.warren.VungleLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.storage2.ObjectStore;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.persistence.StorageError;
import app.strings.ProgressTimer;
import contract.AdView;
import contract.BasePresenter;
import contract.LocalAdView;
import contract.LocalPresenter;
import strings.StringDecoder;
import dispatch.EventDispatcher;
import dispatch.EventDispatcherImpl;
import state.StateBundle;
import tracking.ActionCallback;
import util.HandlerHolder;
import util.PickerHelper;

public final class AdPresenter implements LocalPresenter {
    public final Schema.Job advertisement;
    public final Schema.Placement placement;
    public final ObjectStore scheduler;
    public final HandlerHolder handlerHolder;
    public final EventDispatcher tracker;
    /**
     * May be null; when set, these are dispatched once, together with the one-time first-progress
     * event.
     */
    public final String[] impressionUrls;

    public LocalAdView view;
    public BasePresenter.EventListener listener;
    /**
     * Set only when a listener is present, so if the first progress call has no listener, the
     * one-time event and impression dispatch wait for a later call that has one.
     */
    public boolean eventSent;
    /**
     * Created lazily in attachView; setMuted, start, onAdProgress and handleCloseEvent dereference
     * it without a null check.
     */
    public ProgressTimer progressTimer;
    /**
     * Reset to false on every attachView; handleCloseEvent uses getAndSet so only the first forced
     * close per attach proceeds.
     */
    public final AtomicBoolean finishing = new AtomicBoolean(false);
    /**
     * Queue of the ad's checkpoints in their original order; each onAdProgress call removes and
     * fires the head, so the third progress call fires the third checkpoint whatever the playback
     * position.
     */
    public final LinkedList<Schema.Job.Checkpoint> pendingEvents = new LinkedList<>();
    /**
     * Either restored from a saved bundle or created in attachView; recordEvent and every save
     * assume it is non-null.
     */
    public Schema.Report adState;

    public final ObjectStore.Callback timeoutListener = new ObjectStore.Callback() {
        boolean invoked = false;
        @Override
        public final void onSuccess() {
        }
        @Override
        public final void onFailure() {
            // The invoked flag is never reset, so repeated save failures report the error and
            // close the view only once for this presenter.
            if (invoked) return;
            invoked = true;
            if (listener != null) {
                StorageError err = new StorageError(26);
                listener.onError(placement.id, err);
            }
            VungleLogger.jr(PickerHelper.buildClassTag(AdPresenter.class, new StringBuilder(), ""), new StorageError(26).getLocalizedMessage());
            view.close();
            handlerHolder.handler.removeCallbacksAndMessages(null);
        }
    };
    /**
     * Raw map filled in the constructor with three setting records; values come back as Object, so
     * readers cast them to Schema.Setting.
     */
    public final HashMap settings = new HashMap<>();

    /**
     * Carried through saveState and restoreState; in this class only a restored bundle sets it to
     * true.
     */
    public final AtomicBoolean rewardEarned = new AtomicBoolean(false);

    static { StringDecoder.decode(""); }

    public AdPresenter(@NonNull Schema.Job advertisement, @NonNull Schema.Placement placement,
                         @NonNull ObjectStore scheduler, @NonNull HandlerHolder handlerHolder,
                         @NonNull EventDispatcherImpl tracker, @Nullable String[] impressionUrls) {
        this.advertisement = advertisement;
        this.placement = placement;
        this.scheduler = scheduler;
        this.handlerHolder = handlerHolder;
        this.tracker = tracker;
        this.impressionUrls = impressionUrls;
        List<Schema.Job.Checkpoint> checkpoints = advertisement.checkpoints;
        if (checkpoints != null) {
            // A null checkpoint list leaves the queue empty, so no checkpoint URLs are ever
            // dispatched.
            pendingEvents.addAll(checkpoints);
        }
        // Each load is resolved with get() during construction, so the map holds the loaded
        // records rather than pending loads.
        settings.put(StringDecoder.decode(""), scheduler.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
        settings.put(StringDecoder.decode(""), scheduler.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
        settings.put(StringDecoder.decode(""), scheduler.loadByIdAsync(Schema.Setting.class, StringDecoder.decode("")).get());
    }

    @Override
    public final boolean releaseResources() {
        view.close();
        handlerHolder.handler.removeCallbacksAndMessages(null);
        return true;
    }

    @Override
    public final void setMuted(boolean muted) {
        String tag = StringDecoder.decode("");
        Objects.toString(placement);
        if (muted) {
            progressTimer.start();
        } else {
            progressTimer.stop();
        }
    }

    @Override
    public final void setListener(@Nullable BasePresenter.EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void attachView(@NonNull AdView base, @Nullable StateBundle state) {
        // The cast requires a LocalAdView; any other AdView throws ClassCastException.
        LocalAdView newView = (LocalAdView) base;
        StringDecoder.decode("");
        Objects.toString(placement);
        finishing.set(false);
        view = newView;
        newView.setPresenter(this);
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(""), advertisement.getAdToken(), placement.id);
        }
        int orientation;
        // Orientation codes map to 0 portrait, 1 landscape, 3 chosen by aspect, anything else free
        // sensor rotation; for code 3, 1920 by 1080 gives landscape, while equal width and height
        // gives portrait.
        switch (advertisement.config.getOrientation()) {
            case 0: orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT; break;
            case 1: orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE; break;
            case 3:
                if (advertisement.width > advertisement.height) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                }
                break;
            default: orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR; break;
        }
        String tag2 = StringDecoder.decode("");
        newView.setOrientation(orientation);
        // Restoring first means a saved report is reused; only when none is restored is a new
        // report built with the current time and an optional download location, null when that
        // setting record is missing.
        restoreState(state);
        Schema.Setting advertisementReport = (Schema.Setting) settings.get(StringDecoder.decode(""));
        String downloadLocation = advertisementReport == null ? null : advertisementReport.getString(StringDecoder.decode(""));
        if (adState == null) {
            adState = new Schema.Report(advertisement, placement, System.currentTimeMillis(), downloadLocation);
            adState.downloadTime = advertisement.downloadTime;
            scheduler.saveAsync(adState, timeoutListener, true);
        }
        // Created once, so later attaches keep the same timer and its elapsed time.
        if (progressTimer == null) {
            progressTimer = new ProgressTimer(adState, scheduler, timeoutListener);
        }
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(""), null, placement.id);
        }
    }

    public final void recordEvent(@NonNull String log, @Nullable String value) {
        // Appends one timestamped action and saves the whole report; adState must already exist.
        adState.recordAction(log, System.currentTimeMillis(), value);
        scheduler.saveAsync(adState, timeoutListener, true);
    }

    // Opens the ad's redirect link; the link's listener records when it was opened.
    public final void openRedirect() {
        view.openUrl(advertisement.redirectUrl, advertisement.getUrl(false), new ActionCallback(listener, placement), new ProgressStateListener(this));
    }

    @Override
    public final void onAdProgress(float seekPos, int millis) {
        StringDecoder.decode("");
        Objects.toString(placement);
        if (listener != null && !eventSent) {
            eventSent = true;
            listener.onEvent(StringDecoder.decode(""), null, placement.id);
            if (impressionUrls != null) {
                tracker.dispatchUrls(impressionUrls);
            }
        }
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(""), null, placement.id);
        }
        adState.durationMillis = millis;
        scheduler.saveAsync(adState, timeoutListener, true);
        recordEvent(StringDecoder.decode(""), String.format(Locale.ENGLISH, StringDecoder.decode(""), millis));
        recordEvent(StringDecoder.decode(""), String.format(Locale.ENGLISH, StringDecoder.decode(""), (int) (seekPos * 100)));
        // pollFirst returns null once the queue is empty, so after the last checkpoint nothing
        // more is dispatched.
        Schema.Job.Checkpoint nextPixel = pendingEvents.pollFirst();
        if (nextPixel != null) {
            tracker.dispatchUrls(nextPixel.getUrls());
        }
        ProgressTimer timer = progressTimer;
        // While the timer runs, the report's adDuration becomes the time elapsed since the timer
        // started, and the report is saved through the timer's own store and callback.
        if (!timer.stopped.get()) {
            timer.report.adDuration = System.currentTimeMillis() - timer.startTime;
            timer.store.saveAsync(timer.report, timer.callback, true);
        }
    }

    @Override
    public final void onShowFailed() {
        view.handleShowFailed();
    }

    @Override
    public final void onWarning(String warning) {
    }

    @Override
    public final void onClosed(int code) {
        String tag2 = StringDecoder.decode("");
        Objects.toString(placement);
        handleCloseEvent(code);
        view.destroy(0L);
    }

    @Override
    public final void handleCloseEvent(int closeKind) {
        StringDecoder.decode("");
        Objects.toString(placement);
        progressTimer.stop();
        boolean isCtaClick = (closeKind & 1) != 0;
        boolean isForcedClose = (closeKind & 2) != 0;
        boolean isUserClose = (closeKind & 4) != 0;
        if (isCtaClick) {
            return;
        }
        if (!isForcedClose) {
            return;
        }
        if (finishing.getAndSet(true)) {
            return;
        }
        if (isUserClose) {
            recordEvent(StringDecoder.decode(""), null);
        }
        scheduler.saveAsync(adState, timeoutListener, true);
        view.close();
        handlerHolder.handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            String arg1 = StringDecoder.decode("");
            // The second argument is sent only when the report is marked clicked; otherwise it is
            // null.
            String argStr = adState.clicked ? StringDecoder.decode("") : null;
            listener.onEvent(arg1, argStr, placement.id);
        }
    }

    @Override
    public final void start() {
        String tag = StringDecoder.decode("");
        Objects.toString(placement);
        progressTimer.start();
        Schema.Setting adRecord = (Schema.Setting) settings.get(StringDecoder.decode(""));
        boolean pokeRequested = (adRecord != null && adRecord.getBoolean(StringDecoder.decode("")).booleanValue() && StringDecoder.decode("").equals(adRecord.getString(StringDecoder.decode("")))) ? true : false;
        if (pokeRequested) {
            RetryDialogListener retryListener = new RetryDialogListener(this, adRecord);
            String retryStr = StringDecoder.decode("");
            String cancelStr = StringDecoder.decode("");
            String retryBody = StringDecoder.decode("");
            adRecord.put(StringDecoder.decode(""), retryStr);
            adRecord.put(System.currentTimeMillis() / 1000, cancelStr);
            adRecord.put(StringDecoder.decode(""), retryBody);
            scheduler.saveAsync(adRecord, timeoutListener, true);
            view.showDialog(adRecord.getString(StringDecoder.decode("")), adRecord.getString(StringDecoder.decode("")), adRecord.getString(StringDecoder.decode("")), adRecord.getString(StringDecoder.decode("")), retryListener);
        }
    }

    @Override
    public final void saveState(@Nullable StateBundle bundle) {
        scheduler.saveAsync(adState, timeoutListener, true);
        String key1 = stateKey;
        Schema.Report state2 = adState;
        bundle.putString(key1, state2 == null ? null : state2.getId());
        bundle.putBoolean(rewardKey, rewardEarned.get());
    }

    @Override
    public final void restoreState(@Nullable StateBundle state) {
        if (state == null) return;
        boolean reward = state.getBoolean(rewardKey, false);
        if (reward) {
            rewardEarned.set(reward);
        }
        String reportId = state.getString(stateKey);
        if (!TextUtils.isEmpty(reportId)) {
            adState = scheduler.loadByIdAsync(Schema.Report.class, reportId).get();
        }
        if (adState == null) {
            view.close();
            VungleLogger.jr(PickerHelper.buildClassTag(WebAdPresenter.class, new StringBuilder(), ""), StringDecoder.decode(""));
        }
    }

    /**
     * Bundle keys shared by saveState and restoreState.
     */
    public static final String stateKey = StringDecoder.decode("");
    public static final String rewardKey = StringDecoder.decode("");
    public static final String errorKey = StringDecoder.decode("");
}
