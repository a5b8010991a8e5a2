// Stand-in for the ad SDK's web-page client contract and what it calls back on the presenter.
package webview;

import android.view.MotionEvent;

public interface ListenerHelper {
    interface MuteControl {
        void setMuted(boolean mute);
    }

    interface TouchListener {
        void onTouch(MotionEvent event);
    }
}
