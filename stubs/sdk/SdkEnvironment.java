// Stand-in for the Facebook SDK's environment (sdk.SdkEnvironment in the code): its executor runs a task at once.
package sdk;

import java.util.concurrent.Executor;

public final class SdkEnvironment {
    public static final SdkEnvironment INSTANCE = new SdkEnvironment();

    public static Executor getExecutor() {
        return Runnable::run;
    }
}
