/*
 * When run, it activates the presenter's listener helper, which must be a ListenerImpl or the cast
 * throws.
 */
package app.ad.presenter;

import webview.ListenerImpl;

public final class ResumeRunnable implements Runnable {
    public final WebAdPresenter presenter;

    public ResumeRunnable(WebAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ((ListenerImpl) presenter.listenerHelper).setActive(true);
    }
}
