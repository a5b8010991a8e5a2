package app.ads;

import model2.Event;
import model2.LabeledValue;

import androidx.fragment.app.g5a5H_2;

import coroutines.Continuation;

import listener.AdListener;
import listener.FullScreenAdListener;

/**
 * Fragment-backed ad session. The hosting fragment is supplied through [attach].
 */
public abstract class AdFragmentSlot extends BaseSession {

    public final AdSlotListener listener2;

    public AdFragmentSlot(g5a5H_2 fragment, Event request,
                          FullScreenAdListener listener) {
        super(fragment, request, listener);
        this.listener2 = new AdSlotListener(this, request);
    }

    /** Marks the session as started and hands the hosting fragment to the subclass. */
    public final void attach(g5a5H_2 fragment) {
        this.started = true;
        bindHost(fragment);
    }

    /**
     * Reports an impression through the tracking listener when [visible] is true; the session
     * listener is notified of the impression either way.
     */
    public final void updateVisibility(boolean visible) {
        if (visible) {
            this.listener2.onImpression(this.request);
        }
        AdListener callback = this.listener;
        if (callback != null) {
            callback.onImpression(this.request);
        }
    }

    /** Subclasses bind their ad to the hosting [g5a5H_2]. */
    public abstract void bindHost(g5a5H_2 fragment);

    public final void dispatchEvent(LabeledValue error) {
        this.listener2.onLoadError(error);
    }

    public abstract Object fetchAd(Continuation<? super Boolean> continuation);
}
