package app.ui.listeners;

import android.view.View;

import com.health.app.obvalin.view.page.MeasureDetailsScreen;

public final class MeasureDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final MeasureDetailsScreen screen;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i == 0) {
            MeasureDetailsScreen measureDetailsScreen = this.screen;
            measureDetailsScreen.showSecondaryPicker(true);
        } else {
            MeasureDetailsScreen measureDetailsScreen2 = this.screen;
            measureDetailsScreen2.handleBack();
        }
    }

    public MeasureDetailsClickListener(MeasureDetailsScreen measureDetailsScreen, int mode) {
        this.mode = mode;
        this.screen = measureDetailsScreen;
    }
}
