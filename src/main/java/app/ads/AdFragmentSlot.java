package app.ads;

import model2.Event;
import model2.LabeledValue;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import callbacks.AdCallback;
import callbacks.AdListener;

/**
 * Fragment-backed ad session. The hosting fragment is supplied through [attach].
 */
public abstract class AdFragmentSlot extends BaseSession {

    public final AdSlotListener listener2;

    public AdFragmentSlot(FragmentActivity fragment, Event request,
                          AdListener listener) {
        super(fragment, request, listener);
        this.listener2 = new AdSlotListener(this, request);
    }

    /** Marks the session as started and hands the hosting fragment to the subclass. */
    public final void attach(FragmentActivity fragment) {
        this.started = true;
        bindHost(fragment);
    }

    /**
     * Reports an impression through the tracking listener when [visible] is true; the session
     * listener is notified of the impression either way.
     */
    public final void updateVisibility(boolean visible) {
        if (visible) {
            this.listener2.onAdDismissed(this.request);
        }
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdDismissed(this.request);
        }
    }

    /** Subclasses bind their ad to the hosting [FragmentActivity]. */
    public abstract void bindHost(FragmentActivity fragment);

    public final void dispatchEvent(LabeledValue error) {
        this.listener2.onLoadError(error);
    }

    public abstract Object fetchAd(Continuation<? super Boolean> continuation);
}
