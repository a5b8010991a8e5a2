// Stand-in for a shrinker-merged runnable of the app's build, androidx.activity.MergedRunnable in the code (kind 27: Facebook's app-tracking start; kind 7: a capture's cancel): it runs nothing.
package androidx.activity;

public final class MergedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MergedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
