package listeners;

import android.view.View;

import callbacks.ViewAdListener;

/** A screen's banner: its container is hidden when no banner could be loaded for it. */
public final class BannerListener extends ViewAdListener {
    public final View container;

    public BannerListener(View container) {
        this.container = container;
    }

    @Override
    public final void onUpdated(String key, boolean loaded) {
        super.onUpdated(key, loaded);
        if (!loaded) {
            container.setVisibility(View.GONE);
        }
    }
}
