// Stand-in for the shrinker-merged listener androidx.activity.bO of the app's build (kind 2: CameraX's surface result to a completer): it holds the completer.
package androidx.activity;

public final class bO {
    public final Object target;
    public final int kind;

    public bO(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
