package ms.bd.o.monitor;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import retrofit2.Retrofit;

/** Which of the host's optional libraries the handlers can use: an absent class fails to resolve. */
final class RuntimeSupport {
    private RuntimeSupport() {
    }

    /** Whether the HTTP client that HttpApi goes through is there; else FallbackFileHandler serves. */
    static boolean isFallbackSupported() {
        try {
            return Retrofit.class != null;
        } catch (NoClassDefFoundError missing) {
            return false;
        }
    }

    /** Whether the monitoring SDK that SdkMonitorHandler reports to is there; else FallbackMonitorHandler. */
    static boolean isRuntimeSupported() {
        try {
            return SDKMonitor.class != null;
        } catch (NoClassDefFoundError missing) {
            return false;
        }
    }
}
