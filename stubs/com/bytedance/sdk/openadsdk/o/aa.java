// Stand-in for the Pangle ad SDK's launch-intent helpers (an ad SDK): asks the PackageManager.
package com.bytedance.sdk.openadsdk.o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class aa {
    private aa() {
    }

    /** Whether an activity handles the intent. */
    public static boolean a(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Whether the package is installed. */
    public static boolean b(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package's launch intent, or null where it has none. */
    public static Intent a(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** The landing page's source for the ad's tag; this stand-in knows no ad slots. */
    public static int a(String tag) {
        return 0;
    }
}
