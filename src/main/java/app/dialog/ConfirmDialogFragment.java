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
        ((ButtonPairBinding) getBinding()).positiveButton.setOnClickListener(new com.anythink.basead.ui.H5KSG_2(this, 9));
        ((ButtonPairBinding) getBinding()).negativeButton.setOnClickListener(new com.anythink.basead.ui.q6MTj_2(this, 9));
    }
}
