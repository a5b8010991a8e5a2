/*
 * Holds the two buttons of a negative/positive pair layout for a concrete binding to supply; it
 * registers zero observed fields with the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  public ButtonPairBinding(Object _bindingComponent, View _root,
      AppCompatButton negativeButton, AppCompatButton positiveButton) {
    super(_bindingComponent, _root, 0);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
