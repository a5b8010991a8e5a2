// Stand-in for the Pangle ad SDK's holder of the app context (an ad SDK).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class n_2 {
    private static Context context;

    private n_2() {
    }

    public static Context a() {
        return context;
    }

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
