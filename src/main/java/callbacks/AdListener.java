package callbacks;

import app.ads.AdFragmentSlot;

import model2.Event;

/** Listener of a full-screen ad (app.ads.AdFragmentSlot). */
public abstract class AdListener extends AdCallback {
    public void onAdLoaded(AdFragmentSlot slot) {
    }

    /** The closed stage under the name the launcher's listener uses. */
    public void onAdFailedToLoad(Event event) {
    }

    @Override
    public void onEvent(Event event) {
        onAdFailedToLoad(event);
    }
}
