/*
 * Runs MonitorBootstrap.copyAssets with clientID and the string form of extras, and returns a
 * NativeBridge string on success or null otherwise.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

final class FlagCheckHandler extends CallDispatcher.CallHandler {

    public FlagCheckHandler() {}

    @Override
    public Object handleSimple(int tm, long handle,
                               String clientID, Object extras)
            throws Throwable {
        boolean r = false;
        // A null extras throws inside this try, so it ends like a failed copy: a NativeBridge call
        // and a null result.
        try {
            r = MonitorBootstrap.copyAssets(AppContext.getContext(), clientID, extras.toString());
        } catch (Throwable th) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            r = false;
        }
        return r ? (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}) : null;
    }
}
