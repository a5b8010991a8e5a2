package listeners;

import app.ads.AdFragmentSlot;
import app.dialog.AnimationDialog;
import app.health.viewmodel.RecordPickerModel;
import com.health.app.obvalin.view.page.BPRecordScreen;

/** After the save animation: the ad loaded ahead is shown (the result page follows it), else the result page opens. */
public final class ScreenDismissListener implements AnimationDialog.OnDismissListener {
    public final BPRecordScreen screen;

    public ScreenDismissListener(BPRecordScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDismissed() {
        AdFragmentSlot slot = screen.pendingCallback;
        if (slot != null && !slot.started) {
            slot.attach(screen);
            return;
        }
        RecordPickerModel model = screen.viewModel;
        if (model != null) {
            model.openResultManager();
        }
    }
}
