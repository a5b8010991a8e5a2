// Stand-in for the AnyThink SDK's logger (com.anythink.expressad.foundation.h.o): writes to android.util.Log.
package com.anythink.expressad.foundation.h;

import android.util.Log;

public final class o {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
