/*
 * Used as the link listener in AdPresenter.openRedirect; on TRIGGERED it records an event on the
 * local presenter's report, and it ignores other states.
 */
package app.ad.presenter;

import app.strings.StateListener;
import strings.StringDecoder;

public final class ProgressStateListener implements StateListener {
    public final AdPresenter presenter;

    public ProgressStateListener(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(StateListener.State state) {
        if (state == StateListener.State.TRIGGERED) {
            presenter.recordEvent(StringDecoder.decode(""), null);
        }
    }
}
