// Stand-in for CameraX's logger (imaging.CameraLog in the code): writes to android.util.Log.
package imaging;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag) {
        Log.d(tag, tag);
    }
}
