/*
 * Shows a dialog from the dialog_button_image layout with two controls. Each control closes the
 * dialog and then reports to an optional DismissCallback: the confirm button calls onCancel and
 * the icon calls onDismiss.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import app.ui.binding.ButtonImageBinding;

public final class DismissDialogFragment extends BaseDialogFragment<ButtonImageBinding> {
    public DismissCallback callback;

    public interface DismissCallback {
        void onCancel();

        void onDismiss();
    }

    public DismissDialogFragment() {
        super(R.layout.dialog_button_image);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed straight away
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void bindViews() {
        // confirmButton reports onCancel, not onDismiss. When callback is null, both taps only
        // close the dialog.
        getBinding().confirmButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        getBinding().buttonIcon.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }
}
