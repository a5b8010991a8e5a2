package dispatch;

import alert.AlertCardManager;
import alert.TryPushMessageContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The task DebouncedActionReceiver posts a second after the user leaves the app (tag 6, its only
 * use): the alert decision runs, as when the screen is unlocked (DailyCheckReceiver); it posts a
 * card only while no screen of the app is in front.
 */
public final class DispatchTask implements Runnable {
    public final int tag;

    public DispatchTask(int tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        AlertCardManager manager = AlertCardManager.Companion.getInstance();
        BuildersKt.launch(manager.dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryPushMessageContinuation(manager, null));
    }
}
