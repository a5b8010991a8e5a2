// Stand-in for CameraX's ImageCapture, which the code names androidx.camera.core.F67s_2: the members its capture branch reads; it captures nothing (f3tC0 answers a failed result).
package androidx.camera.core;

import capture.BaseBinding;
import capture.LiveSingle;
import capture.WheelBaseBinding;
import futureutil.ImmediateFutures;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import pending.PendingResult;

public class F67s_2 {
    public static final Object W6Cg = new Object();
    public static final zR_2 Lvqc3_3 = new zR_2();

    public ListenerList Raw;
    public YwysQ_2 rYEs;
    public Object HieGI;
    public int k1U;
    public BaseBinding DktGbu;
    public CallbackList QFRa;
    public WheelBaseBinding bmsKVE_3;
    public Object MMO5;
    public Executor A2gQQ;

    public void W6Cg() {
    }

    public LiveSingle rYEs(LiveSingle bundle) {
        return bundle;
    }

    public int HHk() {
        return 0;
    }

    public PendingResult f3tC0(List<?> captures) {
        return new ImmediateFutures.Failed<>(new IllegalStateException("no camera"));
    }

    public static final class pm6_2 {
    }

    public static final class zR_2 {
    }

    public static final class ListenerList {
        public void zR(Object listener, Executor executor) {
        }
    }

    public static final class CallbackList {
        public final List<Object> zR = new ArrayList<>();
    }
}
