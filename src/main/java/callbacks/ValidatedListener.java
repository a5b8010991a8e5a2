package callbacks;

import app.ads.ValidatedSession;

/** Listener of a native ad (app.ads.ValidatedSession). */
public abstract class ValidatedListener extends AdCallback {
    public void onAttached(ValidatedSession session) {
    }
}
