/*
 * When run, marks the web presenter as allowed to close by setting its canClose flag.
 */
package app.ad.presenter;

public final class MarkReadyRunnable implements Runnable {
    public final WebAdPresenter presenter;

    public MarkReadyRunnable(WebAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.canClose = true;
    }
}
