package listeners;

import android.view.View;
import app.ads.ValidatedSession;
import callbacks.ValidatedListener;

import com.health.app.obvalin.view.page.BSHistoryScreen;

/** The blood-sugar history's native ad: a loaded ad is kept and shown when the screen is in front. */
public final class ScreenListener extends ValidatedListener {
    public final BSHistoryScreen screen;

    public ScreenListener(BSHistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAttached(ValidatedSession session) {
        screen.selectedDate = session;
    }

    @Override
    public final void onUpdated(String key, boolean loaded) {
        super.onUpdated(key, loaded);
        if (!loaded && screen.binding != null) {
            screen.binding.headerView.containerLayout.setVisibility(View.GONE);
        }
    }
}
