// Stand-in for TTNet's NetworkParams: holds the callback that adds security headers to the requests that TTNet sends.
package com.bytedance.frameworks.baselib.network.http;

import java.util.List;
import java.util.Map;

public final class NetworkParams {
    public interface AddSecurityFactorProcessCallback {
        Map<String, String> onCallToAddSecurityFactor(String uri, Map<String, List<String>> headers);
    }

    private static AddSecurityFactorProcessCallback callback;

    private NetworkParams() {
    }

    public static synchronized void setAddSecurityFactorProcessCallback(AddSecurityFactorProcessCallback cb) {
        callback = cb;
    }

    public static synchronized AddSecurityFactorProcessCallback getAddSecurityFactorProcessCallback() {
        return callback;
    }
}
