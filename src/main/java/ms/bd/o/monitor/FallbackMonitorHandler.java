package ms.bd.o.monitor;

import org.json.JSONObject;

/** The monitoring commands where the host has no monitoring SDK: no monitor is set up, reports are dropped. */
final class FallbackMonitorHandler extends MonitorHandler {
    @Override
    public boolean initMonitor(String paramString) {
        return false;
    }

    @Override
    public void reportApiError(long duration, long start, String service, String tag, String logId, int code,
                               JSONObject extra) {
    }

    @Override
    public void reportEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
    }

    @Override
    public void reportSla(long duration, long start, String service, String tag, String logId, int code,
                          JSONObject extra) {
    }
}
