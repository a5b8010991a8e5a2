/*
 * Base call handler for monitoring that also holds a process-wide instance for ApiTimer to report
 * through. handle maps code 131073 (0x20001) to initMonitor with a config string, and code 131074
 * (0x20002) to reportEvent with three JSON texts; subclasses do the actual reporting. getInstance
 * and setInstance are synchronized, so the reference is read and written under the class lock.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import org.json.JSONObject;

public abstract class MonitorHandler extends CallDispatcher.CallHandler {

    /**
     * Times one call. start records the service name and start time and clears the tag; a later
     * report computes duration as the current time minus startTime (for example 1500 minus 1000
     * gives 500 ms) and forwards it. Without a prior start, startTime is 0.
     */
    public static class ApiTimer {
        private long duration;
        private String serviceName;
        private long startTime;
        private String tag;

        public void start(String paramString) {
            this.serviceName = paramString;
            this.tag = null;
            this.startTime = System.currentTimeMillis();
        }

        public void reportApi(String paramString, int paramInt) {
            MonitorHandler monitorHandler = MonitorHandler.getInstance();
            // With no registered instance the report is dropped and duration keeps its old value.
            if (monitorHandler == null) {
                return;
            }
            this.duration = System.currentTimeMillis() - this.startTime;
            monitorHandler.reportApiError(this.duration, this.startTime, this.serviceName,
                    this.tag, paramString, paramInt, null);
        }

        public void reportSlaResult(String paramString, int paramInt) {
            MonitorHandler monitorHandler = MonitorHandler.getInstance();
            if (monitorHandler == null) {
                return;
            }
            this.duration = System.currentTimeMillis() - this.startTime;
            monitorHandler.reportSla(this.duration, this.startTime, this.serviceName, this.tag,
                    paramString, paramInt, null);
        }
    }

    private static MonitorHandler instance;

    public static synchronized MonitorHandler getInstance() {
        return instance;
    }


    public static synchronized void setInstance(MonitorHandler paramMonitorHandler) {
        instance = paramMonitorHandler;
    }

    @Override
    public Object handle(int paramInt1, int paramInt2, long paramLong, String paramString,
                         Object paramObject) throws Throwable {
        if (paramInt1 == 131073) {
            // A NativeBridge string is returned only when initMonitor succeeds; a null config or a
            // failed init falls through to return null.
            if ((paramString != null) && (initMonitor(paramString)))
                return (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{15, 28});

        } else if (paramInt1 == 131074) {
            String[] arrayOfString = (String[]) paramObject;
            // paramObject must be a String[] whose first three elements are JSON object texts;
            // malformed text makes the JSONObject constructor throw JSONException out of handle.
            if ((paramString != null) && (arrayOfString != null) && (arrayOfString.length != 0))
                reportEvent(paramString, new JSONObject(arrayOfString[0]), new JSONObject(arrayOfString[1]), new JSONObject(arrayOfString[2]));
        }
        return null;
    }


    public abstract boolean initMonitor(String paramString);

    public abstract void reportApiError(long paramLong1, long paramLong2,
                                        String paramString1, String paramString2,
                                        String paramString3, int paramInt,
                                        JSONObject paramJSONObject);

    public abstract void reportEvent(String paramString, JSONObject paramJSONObject1,
                                     JSONObject paramJSONObject2, JSONObject paramJSONObject3);

    public abstract void reportSla(long paramLong1, long paramLong2,
                                   String paramString1, String paramString2,
                                   String paramString3, int paramInt,
                                   JSONObject paramJSONObject);
}
