/*
 * Runs as a coroutine. It asks DataSyncManager, possibly suspending, whether the ad unit may be
 * shown, and stores that answer back. If the answer is true, it starts a load whose listener parks
 * the slot in the screen, drops the unit once the ad is dismissed, and opens the result page on
 * the ad's event. label records whether the body has already suspended, so a resumed call skips
 * straight to using the answer.
 */
package listeners;

import app.ads.AdFragmentSlot;
import app.health.viewmodel.RecordPickerModel;
import app.obvalin.chart.DataSyncManager;
import callbacks.AdListener;
import com.health.app.obvalin.view.page.BPRecordScreen;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model2.Event;
import strings.StringDecoder;

/**
 * The blood-pressure record screen's full-screen ad, loaded ahead when the limiter allows one: it
 * waits in the screen's pendingCallback until the record is saved; once it is closed the result
 * page opens.
 */
public final class ChartViewModel extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BPRecordScreen screen;
    /**
     * Kept in a field, not a local, so the resumed call and the listener still see it after a
     * suspension.
     */
    public String adUnitId;
    public int label;

    public ChartViewModel(BPRecordScreen screen, Continuation<? super ChartViewModel> continuation) {
        super(2, (Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance, so label starts at 0 and no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new ChartViewModel(screen, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChartViewModel) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            adUnitId = StringDecoder.decode("");
            label = 1;
            result = DataSyncManager.Holder.getInstance().isLoaded(adUnitId, this);
            // On suspension the marker goes back to the caller; the coroutine machinery later
            // calls invokeSuspend again with label 1 and the answer in result.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        boolean available = (Boolean) result;
        DataSyncManager.Holder.getInstance().setLoaded(adUnitId, available);
        if (available) {
            DataSyncManager.sync(DataSyncManager.Holder.getInstance(), screen, adUnitId, new AdListener() {
                @Override
                public final void onAdLoaded(AdFragmentSlot slot) {
                    // Only parked here; ScreenDismissListener shows it after the save animation.
                    screen.pendingCallback = slot;
                }

                @Override
                public final void onAdDismissed(Event event) {
                    DataSyncManager.Holder.getInstance().remove(adUnitId);
                }

                @Override
                public final void onEvent(Event event) {
                    RecordPickerModel model = screen.viewModel;
                    if (model != null) {
                        model.openResultManager();
                    }
                }
            });
        }
        return Unit.INSTANCE;
    }
}
