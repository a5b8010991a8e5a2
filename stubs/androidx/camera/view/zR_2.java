// Stand-in for CameraX's texture-view implementation, which the code names androidx.camera.view.zR_2: its surface request, which takes the surface and hands nothing back.
package androidx.camera.view;

import android.view.Surface;
import java.util.concurrent.Executor;

public class zR_2 {
    public SurfaceRequest F67s;

    public static final class SurfaceRequest {
        public void H5KSG(Surface surface, Executor executor, Object resultListener) {
        }
    }
}
