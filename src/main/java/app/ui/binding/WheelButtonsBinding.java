/*
 * Abstract base binding holding two buttons and a numeric wheel view, each set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public abstract class WheelButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLeft;
  @NonNull
  public final AppCompatButton btnRight;
  @NonNull
  public final HealthMateProWheelView wvNumeric;
  public WheelButtonsBinding(Object _bindingComponent, View _root, AppCompatButton btnLeft,
      AppCompatButton btnRight, HealthMateProWheelView wvNumeric) {
    // Passing 0 means this binding registers no observable fields, so none of its views update
    // from data changes.
    super(_bindingComponent, _root, 0);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.wvNumeric = wvNumeric;
  }

}
