package app.dialog;
import navigator.BaseDialogFragment;

import app.ui.binding.ButtonPairBinding;

public final class ConfirmDialogFragment extends BaseDialogFragment<ButtonPairBinding> {
    public static final int DEFAULT_VALUE = 0;
    public ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public ConfirmDialogFragment() {
        super(2131558583);
    }

    @Override
    public final void bindViews() {
        ((ButtonPairBinding) getBinding()).positiveButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        ((ButtonPairBinding) getBinding()).negativeButton.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
