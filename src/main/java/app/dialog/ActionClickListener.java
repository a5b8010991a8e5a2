/*
 * Forwards a click to DateTimePickerDialog.handleAction, which passes the picked time to its
 * listener and then closes the dialog. Every kind value leads to that same call.
 */
package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The dialog whose confirm handler runs on each click.
     */
    public final DateTimePickerDialog target;
    public final int kind;

    public ActionClickListener(DateTimePickerDialog target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.target.handleAction();
                break;
            case 1:
                this.target.handleAction();
                break;
            default:
                this.target.handleAction();
                break;
        }

    }
}
