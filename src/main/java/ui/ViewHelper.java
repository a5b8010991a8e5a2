package ui;

import android.view.View;

/**
 * Remembers the screen that handed over to the system's permission request, so that nothing is
 * prompted again while it is under way; registering null ends it.
 */
public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();
    private View requestingView;

    private ViewHelper() {
    }

    public void registerView(View view) {
        requestingView = view;
    }

    public boolean isSuppressed() {
        return requestingView != null;
    }
}
