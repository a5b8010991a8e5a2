// Stand-in for the ad SDK's handler holder: the main-thread handler a presenter posts to.
package util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
