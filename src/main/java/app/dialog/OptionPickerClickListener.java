/*
 * Click handler for OptionPickerDialog. Kind 0 takes the selected item's index, or 0 when nothing
 * is selected, saves it in selectedPref$delegate, calls onOptionConfirmed and dismisses. Any other
 * kind only dismisses, logging an analytics event first unless the dialog's selection is primary.
 * The dialog uses kind 0 for its primary button and kind 1 for its icon.
 */
package app.dialog;

import android.view.View;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import model.CheckableItem;
import strings.StringDecoder;

public final class OptionPickerClickListener implements View.OnClickListener {

    public final int kind;

    public final OptionPickerDialog owner;

    public OptionPickerClickListener(OptionPickerDialog optionManageDialog, int i) {
        this.kind = i;
        this.owner = optionManageDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OptionPickerDialog optionManageDialog = owner;
                CheckableItem st = optionManageDialog.adapter.getSelectedItem();
                int i = 0;
                if (st != null) {
                    i = st.index;
                }
                // The index is saved before the listener is called, and it is saved even when no
                // listener is set.
                optionManageDialog.selectedPref$delegate.set(i);
                OptionPickerDialog.SelectionListener listener = optionManageDialog.listener;
                if (listener != null) {
                    listener.onOptionConfirmed(i);
                }
                optionManageDialog.dismissAllowingStateLoss();
                return;
            default:
                OptionPickerDialog optionManageDialog2 = owner;
                // No event is logged in primary mode, in line with bindViews, which logs its show
                // event only when selection is not primary.
                if (!optionManageDialog2.selection.primary) {
                    EventLogger.logEvent(StringDecoder.decode(""),
                            EventCategory.DIALOG, EventAction.DIALOG, EventLabel.OPTION_PICKER);
                }
                optionManageDialog2.dismissAllowingStateLoss();
                return;
        }
    }
}
