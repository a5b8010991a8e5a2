/*
 * Abstract binding for a layout with one title TextView and a public Label slot that a subclass
 * fills through setInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Label;

public abstract class SingleTextBinding extends ViewDataBinding {
  public Label info;
  @NonNull
  public final TextView titleView;

  public SingleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
    // Zero observable slots: nothing here watches the label for changes.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setInfo(@Nullable Label info);
}
