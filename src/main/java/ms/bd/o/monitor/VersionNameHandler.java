/*
 * Returns the app's own versionName from the package manager. If the lookup throws, a NativeBridge
 * call is made and an empty string is returned. versionName can still be null when the manifest
 * declares none.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class VersionNameHandler extends CallDispatcher.CallHandler {

    public VersionNameHandler() {}

    @Override
    public Object handleSimple(int tm, long handle,
                               String clientID, Object extras)
            throws Throwable {
        String answer = null;
        try {
            Context ctx = AppContext.getContext();
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            answer = pi.versionName;
        } catch (Throwable th) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            answer = "";
        }
        return answer;
    }
}
