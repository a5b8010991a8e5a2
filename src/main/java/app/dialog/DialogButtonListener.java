/*
 * Handles the two buttons of an ItemPickerFragment. Kind 0 closes the dialog and logs a close
 * event unless the selection is primary. Any other kind reports the adapter's selected value to
 * the fragment's listener before closing.
 */
package app.dialog;

import android.view.View;

import state.TextItemState;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import strings.StringDecoder;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ItemPickerFragment dialog;

    public DialogButtonListener(ItemPickerFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemPickerFragment fragment = this.dialog;
                if (!fragment.selection.primary) {
                    EventLogger.trackEvent(StringDecoder.decode(""), EventCategory.DIALOG, EventAction.SHOW, EventLabel.CLOSE);
                }
                // Dismissal happens whether or not the event was logged.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                ItemPickerFragment fragment = this.dialog;
                TextItemState selected = fragment.adapter.findSelectedItem();
                // With nothing selected the listener gets 0, which cannot be told apart from a
                // real item whose value is 0.
                int selectedIndex = selected != null ? selected.value : 0;
                ItemPickerFragment.SelectionListener listener = fragment.listener;
                if (listener != null) {
                    listener.onItemDeselected(selectedIndex);
                }
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
