// Stand-in for CameraX's image reader (androidx.camera.core.impl.ImageReaderProxy): the latest image and the listener told when one is ready.
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
