package app.ad.presenter;

public final class MarkReadyRunnable implements Runnable {
    public final AdPresenter2 presenter;

    public MarkReadyRunnable(AdPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.canClose = true;
    }
}
