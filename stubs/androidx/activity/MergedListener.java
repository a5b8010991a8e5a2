// Stand-in for a shrinker-merged listener of the app's build, androidx.activity.MergedListener in the code (kind 2: CameraX's surface result to a completer): it holds the completer.
package androidx.activity;

public final class MergedListener {
    public final Object target;
    public final int kind;

    public MergedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
