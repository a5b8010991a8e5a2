package app.dialog;

import android.view.View;

/** The wheel picker's confirm (0: hands the value on in a picker sequence) and close (1) buttons. */
public final class WheelClickListener implements View.OnClickListener {
    public final WheelPickerFragment dialog;
    public final int kind;

    public WheelClickListener(WheelPickerFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0 && dialog.listener != null) {
            dialog.listener.onValueChanged(dialog.selection.value);
        }
        dialog.dismissAllowingStateLoss();
    }
}
