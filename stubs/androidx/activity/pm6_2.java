// Stand-in for the shrinker-merged runnable androidx.activity.pm6_2 of the app's build (kind 27: Facebook's app-tracking start; kind 7: a capture's cancel): it runs nothing.
package androidx.activity;

public final class pm6_2 implements Runnable {
    public final Object target;
    public final int kind;

    public pm6_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
