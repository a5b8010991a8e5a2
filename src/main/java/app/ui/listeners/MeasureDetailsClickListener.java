/*
 * One listener class serves several views on the measure details screen. The mode given at
 * construction picks which screen method a click calls.
 */
package app.ui.listeners;

import android.view.View;

import com.health.app.obvalin.view.page.MeasureDetailsScreen;

public final class MeasureDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final MeasureDetailsScreen screen;

    @Override
    public final void onClick(View it) {
        // Mode 1 and any value other than 0, 2 and 3 fall to the default and call handleBack.
        switch (this.mode) {
            case 0:
                // the tag
                this.screen.showSecondaryPicker(true);
                break;
            case 2:
                // the age
                this.screen.showPickerDialog(true);
                break;
            case 3:
                // the heart rate
                this.screen.showItemPicker(true, true);
                break;
            default:
                this.screen.handleBack();
                break;
        }
    }

    /**
     * The mode is fixed per instance, so each view that needs a different action needs its own
     * listener.
     */
    public MeasureDetailsClickListener(MeasureDetailsScreen measureDetailsScreen, int mode) {
        this.mode = mode;
        this.screen = measureDetailsScreen;
    }
}
