package app.ad.presenter;

public final class ViewShowRunnable implements Runnable {
    public final AdPresenter2 presenter;

    public ViewShowRunnable(AdPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.view.setVisibility(true);
    }
}
