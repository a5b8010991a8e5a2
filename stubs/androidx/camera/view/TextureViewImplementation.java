// Stand-in for CameraX's texture-view implementation (androidx.camera.view.TextureViewImplementation): its surface request, which takes the surface and hands nothing back.
package androidx.camera.view;

import android.view.Surface;
import java.util.concurrent.Executor;

public class TextureViewImplementation {
    public SurfaceRequest surfaceRequest;

    public static final class SurfaceRequest {
        public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        }
    }
}
