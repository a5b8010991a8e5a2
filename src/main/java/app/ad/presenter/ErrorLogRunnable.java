/*
 * A Runnable that wraps a message in a StorageError and passes it to the presenter's failWith on
 * whatever thread runs it.
 */
package app.ad.presenter;

import com.vungle.warren.persistence.StorageError;

public final class ErrorLogRunnable implements Runnable {
    public final WebAdPresenter presenter;
    public final String message;

    public ErrorLogRunnable(WebAdPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        StorageError error = new StorageError(message);
        presenter.failWith(error);
    }
}
