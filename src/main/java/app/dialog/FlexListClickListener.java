/*
 * Click handler for FlexListDialog whose kind picks the action. Kind 0 dismisses the dialog and
 * then calls the listener's onConfirm. Any other kind calls onCancel without dismissing. With a
 * null listener, each case does nothing beyond that dismissal.
 */
package app.dialog;

import android.view.View;

public final class FlexListClickListener implements View.OnClickListener {

    public final int kind;
    public final FlexListDialog owner;

    public FlexListClickListener(FlexListDialog dialog, int i) {
        this.kind = i;
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FlexListDialog dialog = owner;
                dialog.dismissAllowingStateLoss();
                FlexListDialog.FlexListListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
            default:
                FlexListDialog.FlexListListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onCancel();
                    return;
                }
                return;
        }
    }
}
