package app.dialog;

import android.view.View;

import strings.StringDecoder;
import app.track.TrackAction;
import app.track.TrackCategory;
import app.track.TrackLabel;
import app.track.Tracker;

public final class PromptClickListener implements View.OnClickListener {

    public final int action;
    public final WheelPickerFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (dialog.listener != null) {
                    dialog.listener.onValueSettled(dialog.selection.value);
                }
                dialog.dismissAllowingStateLoss();
                return;
            default:
                Tracker.trackWithLabel(
                        StringDecoder.decode(""),
                        TrackCategory.DIALOG,
                        TrackAction.CLICK,
                        TrackLabel.RESET);
                dialog.loadedPref.set(Boolean.FALSE);
                dialog.dismissAllowingStateLoss();
                return;
        }
    }

    public PromptClickListener(WheelPickerFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
