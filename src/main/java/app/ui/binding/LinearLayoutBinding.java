/*
 * Abstract base binding for a layout that exposes one LinearLayout page container. Passing 0 to
 * ViewDataBinding means it observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPage;
  public LinearLayoutBinding(Object _bindingComponent, View _root, LinearLayout llPage) {
    super(_bindingComponent, _root, 0);
    this.llPage = llPage;
  }

}
