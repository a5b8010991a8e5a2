/*
 * Abstract data-binding base that keeps five text views handed in by a subclass constructor, plus
 * two public variable fields that a subclass fills in. Passing 0 to the parent constructor
 * declares no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.BodyMetrics;
import app.health.viewmodel.UnlockViewModel;

public abstract class BaseTextBinding extends ViewDataBinding {
   public UnlockViewModel activity;
   public BodyMetrics viewModel;
   @NonNull
   public final AppCompatTextView icon;
   @NonNull
   public final AppCompatTextView title;
   @NonNull
   public final AppCompatTextView subtitle;
   @NonNull
   public final AppCompatTextView value;
   @NonNull
   public final AppCompatTextView label;

   /**
    * The argument order fixes which view lands in each field, so a subclass must pass the views in
    * exactly this order.
    */
   public BaseTextBinding(Object bindingComponent, View root, AppCompatTextView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView value, AppCompatTextView label) {
      super(bindingComponent, root, 0);
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.value = value;
      this.label = label;
   }
}
