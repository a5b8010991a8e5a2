// Stand-in for Firebase measurement's service (com.google.android.gms.measurement.internal.zzge): its error log writes to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    public Logger zzay() {
        return new Logger();
    }

    public static final class Logger {
        public Level zzk() {
            return new Level();
        }
    }

    public static final class Level {
        public void zza(String message) {
            Log.e("FA", message);
        }
    }
}
