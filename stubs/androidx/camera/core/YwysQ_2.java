// Stand-in for CameraX's processing image reader, which the code names androidx.camera.core.YwysQ_2: its lock, executor, listener and tag key.
package androidx.camera.core;

import capture.LiveSingle;
import java.util.concurrent.Executor;

public class YwysQ_2 {
    public final Object H5KSG = new Object();
    public Executor k1U;
    public Object DF;
    public String g5a5H;

    public void F67s(LiveSingle bundle) {
    }
}
