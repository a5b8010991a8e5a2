/*
 * Holds the five text views of a stats layout (title, description, label, value and unit) plus a
 * HeartLeadCounter view model slot, for a subclass that binds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HeartLeadCounter;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final AppCompatTextView labelView;
  @NonNull
  public final TextView valueView;
  @NonNull
  public final AppCompatTextView unitView;

  public HeartLeadCounter mViewModel;

  public StatsBinding(Object _bindingComponent, View _root, AppCompatTextView title,
      TextView description, AppCompatTextView label, TextView value, AppCompatTextView unit) {
    // No observable slots are reserved, so nothing here reacts on its own to changes inside
    // mViewModel.
    super(_bindingComponent, _root, 0);
    this.titleView = title;
    this.descriptionView = description;
    this.labelView = label;
    this.valueView = value;
    this.unitView = unit;
  }
}
