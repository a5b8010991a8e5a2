/*
 * Shows a two-button dialog from the dialog_action_buttons layout: the positive button closes it
 * and then calls the optional ConfirmCallback, and the negative button only closes it.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import app.ui.binding.ButtonPairBinding;

public final class ConfirmDialogFragment extends BaseDialogFragment<ButtonPairBinding> {
    public static final int DEFAULT_VALUE = 0;
    public ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public ConfirmDialogFragment() {
        super(R.layout.dialog_action_buttons);
    }

    @Override
    public final void bindViews() {
        // The dialog is dismissed before onConfirm runs, and a null callback is skipped, so the
        // tap still closes the dialog.
        getBinding().positiveButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        getBinding().negativeButton.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
