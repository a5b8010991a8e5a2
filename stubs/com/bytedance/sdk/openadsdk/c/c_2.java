// Stand-in for the Pangle ad SDK's event reporter (an ad SDK): records the events it is sent, sends nothing.
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {
    /** Each event: the kind (e: an open, b: a market open), the tag, the label and the extras. */
    public static final List<String> events = new ArrayList<>();

    private c_2() {
    }

    public static void e(Context context, p_2 ad, String tag, String label, Map<String, Object> extra) {
        events.add("e " + tag + " [" + label + "] " + extra);
    }

    public static void b(Context context, p_2 ad, String tag, String label, Map<String, Object> extra) {
        events.add("b " + tag + " [" + label + "] " + extra);
    }
}
