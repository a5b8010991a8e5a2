/*
 * Click handler for OptionPickerDialog. Kind 0 reads the index of the adapter's selected
 * CheckableItem, passes it to onOptionPreviewed and dismisses. Any other kind logs an analytics
 * event, stores false in the dialog's confirmedFlag$delegate and dismisses. In OptionPickerDialog,
 * kind 0 is used for the secondary button and kind 1 for the count text.
 */
package app.dialog;

import android.view.View;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import model.CheckableItem;
import strings.StringDecoder;

public final class OptionDialogActionListener implements View.OnClickListener {

    public final int kind;
    public final OptionPickerDialog owner;

    public OptionDialogActionListener(OptionPickerDialog dialog, int i) {
        this.kind = i;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OptionPickerDialog dialog = owner;
                CheckableItem st = dialog.adapter.getSelectedItem();
                // 0 is used when no item is selected, so index 0 and no selection look the same to
                // the listener.
                int i = 0;
                if (st != null) {
                    i = st.index;
                }
                OptionPickerDialog.SelectionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onOptionPreviewed(i);
                }
                dialog.dismissAllowingStateLoss();
                return;
            default:
                OptionPickerDialog dialog2 = owner;
                EventLogger.logEvent(StringDecoder.decode(""),
                        EventCategory.DIALOG, EventAction.DIALOG, EventLabel.OPTION_PICKER);
                // This write is the only change to the confirmed flag made by this listener; the
                // dialog still closes right after.
                dialog2.confirmedFlag$delegate.set(Boolean.FALSE);
                dialog2.dismissAllowingStateLoss();
                return;
        }
    }
}
