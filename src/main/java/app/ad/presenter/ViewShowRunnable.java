/*
 * When run, makes the web presenter's view visible; it is a Runnable so the change can be posted
 * to a handler.
 */
package app.ad.presenter;

public final class ViewShowRunnable implements Runnable {
    public final WebAdPresenter presenter;

    public ViewShowRunnable(WebAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.view.setVisibility(true);
    }
}
