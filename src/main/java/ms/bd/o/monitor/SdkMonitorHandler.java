/*
 * MonitorHandler backed by the SDKMonitor library. initMonitor parses a JSON config, reads an id,
 * a service name and two URL arrays under keys from NativeBridge, and registers the URLs with
 * SDKMonitorUtils. It then removes two keys, initialises the library with the rest of the JSON and
 * keeps the resulting SDKMonitor. The report methods forward to that monitor and do nothing until
 * initMonitor has stored it.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorHandler extends MonitorHandler {

    /**
     * Null until initMonitor completes, and every report method checks it first.
     */
    private SDKMonitor monitor;

    @Override
    public void reportApiError(long paramLong1, long paramLong2,
                               String paramString1, String paramString2,
                               String paramString3, int paramInt,
                               JSONObject paramJSONObject) {
        if (this.monitor == null) {
            return;
        }
        // The JSONObject argument is not passed on; null goes to monitorApiError in its place.
        this.monitor.monitorApiError(paramLong1, paramLong2, paramString1, paramString2, paramString3, paramInt, null);
    }

    @Override
    public void reportEvent(String paramString, JSONObject paramJSONObject1,
                            JSONObject paramJSONObject2, JSONObject paramJSONObject3) {
        if (this.monitor == null) {
            return;
        }
        // An event is sent only when the first or second object has at least one key; a non-empty
        // third object alone does not trigger it.
        if ((paramJSONObject1.length() > 0) || (paramJSONObject2.length() > 0)) {
            this.monitor.monitorEvent(paramString, paramJSONObject1, paramJSONObject2, paramJSONObject3);
        }
    }

    @Override
    public boolean initMonitor(String json) {
        JSONObject localJSONObject = null;
        String srvName = null;
        String aid = null;
        Context context = AppContext.getContext();
        try {
            // If parsing fails, localJSONObject stays null and the method returns false below.
            localJSONObject = new JSONObject(json);
            if (localJSONObject != null) {
                aid = localJSONObject.getString((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
                // If the id key is missing, the outer catch runs after localJSONObject is set, so
                // initialisation still proceeds with aid null. Errors in this inner block leave
                // srvName or the URL lists unset but do not stop initialisation.
                try {
                    srvName = localJSONObject.getString((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
                    ArrayList<String> arrayList = new ArrayList<String>();
                    ArrayList<String> arrayList2 = new ArrayList<String>();
                    JSONArray configUrlArray = localJSONObject.getJSONArray((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
                    JSONArray reportUrlArray = localJSONObject.getJSONArray((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
                    for (int i = 0; i < configUrlArray.length(); i++) {
                        arrayList.add(configUrlArray.getString(i));
                    }
                    for (int j = 0; j < reportUrlArray.length(); j++) {
                        arrayList2.add(reportUrlArray.getString(j));
                    }
                    // Both lists need at least one URL; for example, two config URLs and no report
                    // URLs return false before any SDK setup.
                    if ((arrayList.size() > 0) && (arrayList2.size() > 0)) {
                        SDKMonitorUtils.setConfigUrl(aid, arrayList);
                        SDKMonitorUtils.setDefaultReportUrl(aid, arrayList2);
                    } else {
                        return false;
                    }
                } catch (JSONException e) {
                    String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{});
                }
            }
        } catch (JSONException ex) {
            String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{});
        }
        if (localJSONObject == null) return false;
        // These two keys come out of the config before it is handed to
        // SDKMonitorUtils.initMonitor.
        localJSONObject.remove((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
        localJSONObject.remove((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}));
        final String serviceName = srvName;
        final JSONObject configJson = localJSONObject;
        SDKMonitorUtils.initMonitor(context, aid, localJSONObject, new SDKMonitor.IGetExtendParams() {
            // Rebuilt on every call: one entry takes one of two NativeBridge strings, chosen by a
            // boolean read from configJson, and another entry maps to serviceName. If the boolean
            // key is absent, only the service entry is added.
            public Map<String, String> getCommonParams() {
                Map<String, String> localMap = new HashMap<String, String>();
                try {
                    localMap.put((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}), (String) (configJson.getBoolean((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{})) ? NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}) : NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{})));
                } catch (JSONException e) {
                    String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{});
                }
                localMap.put((String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{}), serviceName);
                return localMap;
            }

            public String getSessionId() {
                return null;
            }
        });
        // The monitor is fetched by aid after initialisation, and later reports go through it.
        this.monitor = SDKMonitorUtils.getInstance(aid);
        return true;
    }

    @Override
    public void reportSla(long paramLong1, long paramLong2,
                          String paramString1, String paramString2,
                          String paramString3, int paramInt,
                          JSONObject paramJSONObject) {
        if (this.monitor == null) {
            return;
        }
        this.monitor.monitorSLA(paramLong1, paramLong2, paramString1, paramString2, paramString3, paramInt, null);
    }

}
