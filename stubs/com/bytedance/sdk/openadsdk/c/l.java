// Stand-in for the Pangle ad SDK's deeplink tracker (an ad SDK): records the ads whose deeplink was opened.
package com.bytedance.sdk.openadsdk.c;

import com.bytedance.sdk.openadsdk.core.model.p_2;

import java.util.ArrayList;
import java.util.List;

public final class l {
    private static final l INSTANCE = new l();

    /** The tags of the ads whose deeplink was opened. */
    public final List<String> tracked = new ArrayList<>();

    public static l a() {
        return INSTANCE;
    }

    public void a(p_2 ad, String tag) {
        tracked.add(tag);
    }
}
