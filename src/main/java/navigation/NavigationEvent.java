package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** A view model's request to its screen: start screen cls with intent, and/or finish with result. */
public final class NavigationEvent {
    public final Intent intent;
    public final Class<?> cls;
    public final boolean finish;
    public final ActivityResult result;
    public boolean handled;

    public NavigationEvent(Intent intent, Class<?> cls, boolean finish, ActivityResult result) {
        this.intent = intent;
        this.cls = cls;
        this.finish = finish;
        this.result = result;
    }

    /** Carries the request out on activity, once. */
    public void applyTo(Activity activity) {
        if (handled) {
            return;
        }
        handled = true;
        if (cls != null) {
            Intent start = intent != null ? intent : new Intent();
            activity.startActivity(start.setClass(activity, cls));
        }
        if (finish) {
            if (result != null) {
                activity.setResult(result.getResultCode(), result.getData());
            }
            activity.finish();
        }
    }
}
