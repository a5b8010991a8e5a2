package callbacks;

import app.ads.StreamSession;

import model2.Event;

/** Listener of an app-open ad (app.ads.StreamSession); the launcher's listener names its stages onFinish/onError. */
public abstract class StreamListener extends AdCallback {
    public void onResult(StreamSession session) {
    }

    public void onFinish(Event event) {
    }

    public void onError(Event event) {
    }

    @Override
    public void onEvent(Event event) {
        onFinish(event);
    }

    @Override
    public void onAdDismissed(Event event) {
        onError(event);
    }
}
