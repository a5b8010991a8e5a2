// Stand-in for the IronSource SDK's logger (com.ironsource.mediationsdk.logger.IronLog): writes to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronLog {
    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
