/*
 * Base binding for a row of five text views and a view model reference; one observed-field slot is
 * registered with the base class for a concrete binding to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public app.health.viewmodel.HeartLeadActivity viewModel;

  /**
   * The fifth text comes first in the parameter list, then the first through fourth in order, so
   * callers must pass the views in this sequence.
   */
  public StatsRowBinding(Object _bindingComponent, View root, TextView fifthText,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText) {
    super(_bindingComponent, root, 1);
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
