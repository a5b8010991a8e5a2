/*
 * Handles clicks for a WheelPickerFragment, chosen by the action code. Action 0 reports the
 * current selection value to the dialog's listener. Any other code logs a dialog reset click and
 * writes false to the dialog's loadedPref delegate. Both paths then dismiss the dialog.
 */
package app.dialog;

import android.view.View;

import strings.StringDecoder;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;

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
                // Dismissal happens whether or not a listener is attached, so the value is simply
                // dropped when none is set.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                EventLogger.trackWithLabel(
                        StringDecoder.decode(""),
                        EventCategory.DIALOG,
                        EventAction.CLICK,
                        EventLabel.RESET);
                dialog.loadedPref$delegate.set(Boolean.FALSE);
                dialog.dismissAllowingStateLoss();
                return;
        }
    }

    public PromptClickListener(WheelPickerFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
