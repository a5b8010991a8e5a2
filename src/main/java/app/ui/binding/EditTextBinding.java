/*
 * Abstract base holding an edit field, a submit button and a hint text view, plus a
 * StatusViewModel reference; InputBinding fills it and adds the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.StatusViewModel;

public abstract class EditTextBinding extends ViewDataBinding {

    public StatusViewModel viewModel;

    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView hintView;

    public EditTextBinding(Object bindingComponent, View root, AppCompatButton submitButton,
            AppCompatEditText editText, AppCompatTextView hintView) {
        // One observable slot is reserved; InputBinding uses slot 0 for the message LiveData.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;
        this.editText = editText;
        this.hintView = hintView;
    }

}
