// Stand-in for ByteDance's SDKMonitor (the maker's monitoring SDK): records the reports it is sent, uploads nothing.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    /** The reports this monitor was sent, one line each. */
    public final List<String> reports = new ArrayList<>();

    SDKMonitor() {
    }

    public void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        reports.add("event " + service + " " + category + " " + metric + " " + extra);
    }

    public void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status,
                           JSONObject extra) {
        reports.add("sla " + url + " " + status);
    }

    public void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status,
                                JSONObject extra) {
        reports.add("apiError " + url + " " + status);
    }
}
