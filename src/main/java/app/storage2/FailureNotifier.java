package app.storage2;

// The repository's failure notice: tells the caller's callback that the save failed.
public final class FailureNotifier implements Runnable {
    private final ObjectStore.Callback callback;

    public FailureNotifier(ObjectStore.Callback callback, Exception error) {
        this.callback = callback;
    }

    public void run() {
        callback.onFailure();
    }
}
