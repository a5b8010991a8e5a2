/*
 * Records one event on the web presenter's report when the state becomes TRIGGERED; all other
 * states are ignored.
 */
package app.ad.presenter;

import app.strings.StateListener;
import strings.StringDecoder;

public final class CloseStateListener implements StateListener {
    public final WebAdPresenter presenter;

    public CloseStateListener(WebAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(StateListener.State state) {
        if (state == StateListener.State.TRIGGERED) {
            presenter.recordEvent(StringDecoder.decode(""), null);
        }
    }
}
