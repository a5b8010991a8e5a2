/*
 * Holds the views of a data-bound edit form: three buttons, one editable input and two text views.
 * The constructor stores each in a final field for a subclass to use.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView hintText;

    public AbstractEditFormBinding(Object _bindingComponent, View _root, AppCompatButton confirmButton, AppCompatButton cancelButton, AppCompatButton saveButton, AppCompatEditText inputField, AppCompatTextView statusText, AppCompatTextView hintText) {
        // A local field count of 0 means no observable field can be registered through this base,
        // and there is no model variable here to bind.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.inputField = inputField;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
