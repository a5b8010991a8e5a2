// Stand-in for the AppLovin SDK's logger (com.applovin.impl.sdk.y_2): writes to android.util.Log.
package com.applovin.impl.sdk;

import android.util.Log;

public class y_2 {
    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
