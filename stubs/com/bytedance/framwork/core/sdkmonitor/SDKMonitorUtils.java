// Stand-in for ByteDance's SDKMonitorUtils: keeps one SDKMonitor per app id; it fetches no config and uploads nothing, so the URLs go unused.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> monitors = new HashMap<>();

    private SDKMonitorUtils() {
    }

    public static void setConfigUrl(String aid, List<String> urls) {
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
    }

    public static synchronized void initMonitor(Context context, String aid, JSONObject header,
                                                SDKMonitor.IGetExtendParams params) {
        if (!monitors.containsKey(aid)) {
            monitors.put(aid, new SDKMonitor());
        }
    }

    public static synchronized SDKMonitor getInstance(String aid) {
        return monitors.get(aid);
    }
}
