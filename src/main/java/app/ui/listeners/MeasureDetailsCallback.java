/*
 * When the animation dialog is dismissed, either attaches the screen's pending ad slot or opens
 * the result screen through the view model. The result screen opens when there is no slot or the
 * slot has already started.
 */
package app.ui.listeners;

import app.ads.AdFragmentSlot;

import com.health.app.obvalin.view.page.MeasureDetailsScreen;

import app.dialog.AnimationDialog;

import app.health.viewmodel.BPMeasureViewModel;

public final class MeasureDetailsCallback implements AnimationDialog.OnDismissListener {
    @Override
    public final void onDismissed() {
        AdFragmentSlot adFragmentSlot = this.screen.activeRequest;
        if (adFragmentSlot != null) {
            // A slot that is already visible is not attached again
            if (adFragmentSlot.started) {
                adFragmentSlot = null;
            }
            if (adFragmentSlot != null) {
                // The method returns after attach, so openResultScreen is never called on this
                // path.
                adFragmentSlot.attach(this.screen);
                return;
            }
        }
        // Reached when no usable slot exists. If the view model is null, the dismissal does
        // nothing.
        BPMeasureViewModel bPMeasureViewModel = this.screen.viewModel;
        if (bPMeasureViewModel != null) {
            bPMeasureViewModel.openResultScreen();
        }
    }

    public final MeasureDetailsScreen screen;

    public MeasureDetailsCallback(MeasureDetailsScreen measureDetailsScreen) {
        this.screen = measureDetailsScreen;
    }
}
