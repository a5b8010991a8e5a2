// Stand-in for the Pangle ad SDK's landing page (an ad SDK): opens the page's URL for a browser instead of the SDK's own web screen.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.model.p_2;

public final class z_2 {
    private z_2() {
    }

    public static boolean a(Context context, String url, p_2 ad, int source, String tag, boolean fromClick) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
