/*
 * Handles clicks for two controls of an AlarmEditDialog, chosen by the action code. Action 0 hands
 * the dialog's alarm to its ValueListener. Any other code flips the first checkbox and copies the
 * new state into the alarm's vibrate flag.
 */
package app.dialog;

import android.view.View;

import app.model.ListItem;

public final class CheckToggleListener implements View.OnClickListener {

    public final int action;
    public final AlarmEditDialog holder;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ListItem alarm = holder.alarm;
                // Does nothing unless both the alarm and the listener are set, and the dialog is
                // not dismissed here.
                if (alarm != null) {
                    AlarmEditDialog.ValueListener listener = holder.listener;
                    if (listener != null) {
                        listener.onConfirm(alarm);
                    }
                }
                return;
            }
            default:
                holder.getBinding().
                        firstCheckBox.setChecked(!holder.getBinding().
                                firstCheckBox.isChecked());
                // The toggle happens first, so the alarm receives the post-toggle state; with no
                // alarm loaded only the checkbox changes.
                if (holder.alarm != null) {
                    holder.alarm.vibrate = holder.getBinding().
                            firstCheckBox.isChecked();
                }
                return;
        }
    }

    public CheckToggleListener(AlarmEditDialog holder, int action) {
        this.action = action;
        this.holder = holder;
    }

}
