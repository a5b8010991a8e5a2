/*
 * Handles clicks for an ItemPickerFragment, and the index given at construction chooses the
 * action. Index 0 sends the selected item's value to the fragment's listener and then dismisses.
 * Any other index logs a cancel event, sets the fragment's enabled preference to FALSE and
 * dismisses.
 */
package app.dialog;

import strings.StringDecoder;

import android.view.View;
import core.CachedValue;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final ItemPickerFragment fragment;

    public ButtonClickListener(ItemPickerFragment itemPickerFragment, int i) {
        this.buttonIndex = i;
        this.fragment = itemPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.buttonIndex;
        // Value sent when no item is selected, so a listener sees 0 both for no selection and for
        // an item whose value is 0.
        int i2 = 0;
        switch (i) {
            case 0:
                ItemPickerFragment itemPickerFragment = this.fragment;
                state.TextItemState selectedItem = itemPickerFragment.adapter.findSelectedItem();
                if (selectedItem != null) {
                    i2 = selectedItem.value;
                }
                ItemPickerFragment.SelectionListener selectionListener = itemPickerFragment.listener;
                if (selectionListener != null) {
                    selectionListener.onItemSelected(i2);
                }
                // Runs after the listener call, whether or not a listener is set.
                itemPickerFragment.dismissAllowingStateLoss();
                return;
            default:
                ItemPickerFragment itemPickerFragment2 = this.fragment;
                String string = StringDecoder.decode("");
                analytics.EventCategory cat = analytics.EventCategory.ALARM;
                analytics.EventAction action = analytics.EventAction.SHOW;
                analytics.EventLabel label = analytics.EventLabel.CANCEL;
                analytics.EventLogger.track(string, cat, action, label);
                CachedValue cachedValue = itemPickerFragment2.enabledPref$delegate;
                kotlin.reflect.KProperty<Object> property = ItemPickerFragment.$$delegatedProperties[0];
                // Set before dismissing, so the stored value is FALSE whenever this button closes
                // the fragment.
                cachedValue.set(Boolean.FALSE);
                itemPickerFragment2.dismissAllowingStateLoss();
                return;
        }
    }
}
