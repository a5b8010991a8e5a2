// Stand-in for CameraX's image (androidx.camera.core.ImageProxy): closing it releases nothing.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
