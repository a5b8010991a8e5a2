/*
 * Reads the installed APK's signing-block entries and builds a string from a JSON entry stored
 * under one numeric id. It finds the APK path through the package manager and asks
 * ApkSignatureReader for an id-to-string map. The matching entry is parsed as JSON, and two of its
 * fields are joined with a separator fetched through NativeBridge. When nothing usable is found, a
 * fallback string from NativeBridge is returned instead.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

import dataclass.DataClassHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ApkMetaHandler extends CallDispatcher.CallHandler {

    @Override
    public Object handleSimple(int tm, long handle,
                               String clientID, Object extras)
            throws Throwable {
        Context ctx = AppContext.getContext();
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo ai = pm.getApplicationInfo(ctx.getPackageName(), 0);
        String apkPath = ai.sourceDir;
        // sourceDir is preferred, and publicSourceDir is used only when sourceDir is null.
        if (apkPath == null) {
            apkPath = ai.publicSourceDir;
        }
        Map<Integer, String> idValues = ApkSignatureReader.readSigningBlocks(apkPath);
        String answer = "";
        String block = null;
        // A null map and a map without this id both leave block null, so the JSON branch is
        // skipped and the fallback below applies.
        if (idValues != null && idValues.containsKey(1903654775)) {
            block = idValues.get(1903654775);
        }
        if (block != null && block.length() > 0) {
            JSONObject jo = new JSONObject(block);
            String chnKey = (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            String chn = "";
            try {
                chn = jo.getString(chnKey);
            } catch (JSONException e) {
                // a missing key keeps the empty default
            }
            // The result has the form chn, then the separator, then the value; chn stays empty if
            // its key is absent, so the string can start with the separator.
            StringBuilder builder = DataClassHelper.builderOf(chn).append(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[] {0x7b}));
            String valueKey = (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            try {
                answer = jo.getString(valueKey);
            } catch (JSONException e) {
                // a missing key keeps the empty default
            }
            answer = builder.append(answer).toString();
        }
        // An empty result, including the case where no signing entry matched, is replaced by a
        // string from NativeBridge.
        if (answer.length() == 0) {
            answer = (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
        }
        return answer;
    }

    public ApkMetaHandler() {}
}
