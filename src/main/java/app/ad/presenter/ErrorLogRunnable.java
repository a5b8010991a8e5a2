package app.ad.presenter;

public final class ErrorLogRunnable implements Runnable {
    public final AdPresenter2 presenter;
    public final String message;

    public ErrorLogRunnable(AdPresenter2 presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        errors.AdException error = new errors.AdException(message);
        presenter.failWith(error);
    }
}
