package app.ad.presenter;

import webview.ListenerImpl;

public final class ResumeRunnable implements Runnable {
    public final AdPresenter2 presenter;

    public ResumeRunnable(AdPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ((ListenerImpl) presenter.listenerHelper).setActive(true);
    }
}
