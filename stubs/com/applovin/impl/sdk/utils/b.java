// Stand-in for the AppLovin SDK's activity lifecycle helper (com.applovin.impl.sdk.utils.b): the created-activity listener.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b {
    public interface a {
        void onActivityCreated(Activity activity);
    }
}
