package haptics;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** A short tap felt on the given view before a system page opens. */
public final class HapticsHelper {
    public static final HapticsHelper INSTANCE = new HapticsHelper();

    private HapticsHelper() {
    }

    public static void apply(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}
