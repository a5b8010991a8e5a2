package listeners;

import android.view.View;
import app.ui.binding.DashboardBinding;
import callbacks.ViewAdListener;

/** The blood-pressure record screen's banner: its place is hidden when no banner comes. */
public final class ChartBinder extends ViewAdListener {
    public final DashboardBinding binding;

    public ChartBinder(DashboardBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onUpdated(String key, boolean loaded) {
        super.onUpdated(key, loaded);
        if (!loaded) {
            binding.rootContainer.setVisibility(View.GONE);
        }
    }
}
