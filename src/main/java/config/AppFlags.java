package config;

import android.content.pm.ApplicationInfo;

import common.AppContext;

/** Build switches read at run time. */
public final class AppFlags {
    /** Whether this is a debuggable build. */
    public static final boolean isDebug =
            (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    private AppFlags() {
    }
}
