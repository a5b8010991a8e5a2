// Stand-in for the shrinker-merged runnable app.widget2.DispatchRunnable (kind 8: CameraX's clearing of capture-request options): it runs nothing.
package app.widget2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
