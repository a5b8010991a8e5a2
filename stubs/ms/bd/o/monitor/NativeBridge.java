// Stand-in for the security SDK's native library behind NativeBridge (a device-level library): a hidden string comes back as the text it was given, undecoded; it computes no security headers; it records every other call.
package ms.bd.o.monitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativeBridge {
    /** The calls other than string look-ups: command, handle, client id and extras. */
    public static final List<String> calls = new ArrayList<>();

    private NativeBridge() {
    }

    public static Object invokeNative(int cid, int tm, long handle, String clientID, Object extras) {
        if (cid == 0x1000001) {
            return clientID;
        }
        calls.add(Integer.toHexString(cid) + " " + handle + " " + clientID + " "
                + (extras instanceof Object[] ? Arrays.toString((Object[]) extras) : extras));
        return cid == 0x3000001 || cid == 0x6000001 ? new String[0] : null;
    }
}
