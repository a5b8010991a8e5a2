package callbacks;

import model2.Event;
import model2.LabeledValue;

/**
 * Root of the ad listeners: each stage of an ad request reaches the listener the caller gave,
 * after app.ads' own listeners have recorded it. All stages are optional.
 */
public abstract class AdCallback {
    /** Set once the loaded stage was passed on, so it reaches the listener only once. */
    public boolean loaded;

    public void onLoadStart(Event event) {
    }

    public void onLoadSuccess(Event event) {
    }

    public void onLoadError(LabeledValue error) {
    }

    /** The ad was shown (impression). */
    public void onAdDismissed(Event event) {
    }

    /** The ad was closed: the caller goes on. */
    public void onEvent(Event event) {
    }

    /** The request for this key ended; loaded tells whether an ad came. */
    public void onUpdated(String key, boolean loaded) {
    }
}
