/*
 * Installs a callback into NetworkParams that supplies extra headers for outgoing requests. For
 * URIs containing an accepted marker, the callback flattens the request headers into key/value
 * pairs. It passes them, together with the handle given to install, to one of two native call ids
 * chosen by the URI prefix. The native result is turned back into a header map. finalize releases
 * the handle through two more native calls.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkSecurityHook extends HookBase {

    /**
     * Set by install, read by each callback invocation and set to -1 by finalize.
     */
    private long handle;

    @Override
    public Object install(long handle) {
        this.handle = handle;
        NetworkParams.AddSecurityFactorProcessCallback cb = new NetworkParams.AddSecurityFactorProcessCallback() {
            @Override
            public Map<String, String> onCallToAddSecurityFactor(String uri,
                                                                 Map<String, List<String>> headers) {
                Map<String, String> result = new HashMap<>();
                // A null uri or header map yields an empty map, so no headers are added.
                if (uri == null || headers == null) {
                    return result;
                }
                String lowercase = uri.toLowerCase();
                // the uri must contain one of the accepted markers
                if (!(lowercase.contains((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}))
                        || lowercase.contains((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}))
                        || lowercase.contains((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{})))) {
                    // A URI without any marker throws instead of returning, so the exception
                    // reaches the network library's caller.
                    throw new RuntimeException((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                            new byte[]{}));
                }
                // ConfigHolder is prepared before each native request made by this callback.
                ConfigHolder.getInstance().prepare();

                // flatten the first value of every header into key/value pairs
                List<String> params = new ArrayList<>();
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = null;
                    // Only the first value of each header is kept, and entries with a null key or
                    // no values are skipped; for example, {a=[x, y]} becomes [a, x].
                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                        value = entry.getValue().get(0);
                    }
                    if (key != null && value != null) {
                        params.add(key);
                        params.add(value);
                    }
                }
                String[] data = null;
                // A URI matching neither prefix leaves data null, and the empty map is returned.
                if (lowercase.startsWith((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}))) {
                    data = (String[]) CallDispatcher.invokeFull(
                            50331649,
                            0,
                            getHandle(NetworkSecurityHook.this),
                            uri,
                            params.toArray(new String[0]));
                } else if (lowercase.startsWith((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}))) {
                    // add uri to params
                    params.add((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}));
                    params.add(uri);
                    // The uri argument is null on this path because the uri already travels inside
                    // params.
                    data = (String[]) CallDispatcher.invokeFull(
                            100663297,
                            0,
                            getHandle(NetworkSecurityHook.this),
                            null,
                            params.toArray(new String[0]));
                }
                if (data != null) {
                    // the result alternates keys and values
                    HashMap<String, String> additions = new HashMap<>();
                    // data is read in key/value pairs, so it must have even length; an odd length
                    // throws on the last key, and a repeated key keeps its later value.
                    for (int i = 0; i < data.length; i += 2) {
                        additions.put(data[i], data[i + 1]);
                    }
                    return additions;
                }
                return result;
            }
        };
        // Registration is synchronized on this instance.
        synchronized (NetworkSecurityHook.this) {
            NetworkParams.setAddSecurityFactorProcessCallback(cb);
        }
        // Returns true once the callback has been set.
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        // Both native calls receive the handle before it is reset to -1.
        CallDispatcher.invokeWithLong(50331650, handle);
        NativeBridge.invokeNative(100663298, 0, handle, null, null);
        handle = -1;
        super.finalize();
    }

    /**
     * The anonymous callback reads the handle through this accessor on each request, so it sees
     * the latest value set by install or finalize.
     */
    public static long getHandle(NetworkSecurityHook obj) {
        return obj.handle;
    }
}
