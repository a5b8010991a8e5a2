/*
 * Base binding for a form layout with an input field, a hint text and cancel and submit buttons; a
 * concrete binding passes the views it looked up, and no observed fields are registered.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Views arrive as cancel, submit, input, hint, which differs from the field declaration order,
   * so callers must follow this signature.
   */
  public FormBinding(Object _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton submitButton, AppCompatEditText inputField,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.hintText = hintText;
  }
}
