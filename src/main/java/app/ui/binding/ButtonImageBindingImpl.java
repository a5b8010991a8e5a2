/*
 * Binds a layout with a header, an icon and cancel and confirm buttons, but has no variables or
 * expressions, so a binding pass only clears its dirty flag. The constructor maps views by id into
 * a five-slot array, passes the confirm button and the icon to the base class, tags the root with
 * this binding and schedules the first pass.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ButtonImageBindingImpl extends ButtonImageBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root layout and is
   * not listed here.
   */
  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.header_layout, 1);
    viewIdToIndex.put(R.id.button_icon, 2);
    viewIdToIndex.put(R.id.cancel_button, 3);
    viewIdToIndex.put(R.id.confirm_button, 4);
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 1.
   */
  public long dirtyFlags = -1L;

  /**
   * Constructor
   */
  @SuppressWarnings("UnusedDeclaration")
  public ButtonImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, which must exceed the highest index in viewIdToIndex (4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private ButtonImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[4]
        , (AppCompatImageView) bindings[2]
    );

    ((ConstraintLayout) bindings[0]).setTag(null);

    // The tag lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no expressions to apply, so clearing the flag is all a pass does and makes
      // hasPendingBindings return false.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and returns true without storing the value.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever needs a rebind.
    return false;
  }
}
