// Stand-in for CameraX's initialisation task (imaging.InitTask in the code): there is no camera to start, so it runs nothing.
package imaging;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

public final class InitTask implements Runnable {
    public final CameraHost host;
    public final CallbackToFutureAdapter.Completer<?> completer;

    public InitTask(CameraHost host, Context context, Executor executor, CallbackToFutureAdapter.Completer<?> completer, long startMillis) {
        this.host = host;
        this.completer = completer;
    }

    @Override
    public void run() {
    }
}
