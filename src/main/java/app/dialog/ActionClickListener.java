package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionHandler target;
    public final int kind;

    public ActionClickListener(ActionHandler target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.target.perform();
                break;
            case 1:
                this.target.perform();
                break;
            default:
                this.target.perform();
                break;
        }

    }
}
