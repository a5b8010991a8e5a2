// Stand-in for CameraX's camera2 capture pipeline (its precapture and torch tasks), which the code names app.dispatch.CapturePipeline: only the fields the callbacks read; no camera.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CapturePipeline {
    public static final class PrecaptureTask {
        public Control control;
        public State state;
    }

    public static final class TorchTask {
        public Control camera;
    }

    public static final class Control {
        public FocusControl focusControl;
        public TorchControl torchControl;
    }

    public static final class State {
        public boolean triggered;
    }

    public static final class TorchControl {
        /** There is no torch: the request is taken and nothing is lit. */
        public void enableTorch(CallbackToFutureAdapter.Completer<?> completer, boolean on) {
        }
    }
}
