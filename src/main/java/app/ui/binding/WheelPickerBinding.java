/*
 * Keeps final references to the views of a picker layout, for a subclass to bind: two wheel views,
 * a confirm button, a color bar, a marquee text view, an icon, four text views, a divider and two
 * containers. It also holds a ResultPickerViewModel slot. The constructor passes the binding
 * component and root to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import app.health.viewmodel.ResultPickerViewModel;

public abstract class WheelPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatButton confirmButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final HealthMateSmartColorBarView colorBar;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final AppCompatTextView subtitleView;
  @NonNull
  public final AppCompatTextView valueView;
  @NonNull
  public final HealthMateMarqueeTextView marqueeText;
  @NonNull
  public final AppCompatTextView unitView;
  @NonNull
  public final View dividerView;
  @NonNull
  public final HealthMateProWheelView leftWheel;
  @NonNull
  public final HealthMateProWheelView rightWheel;

  /**
   * Public and mutable; this class never reads it, so binding it to the views is left to the
   * subclass.
   */
  public ResultPickerViewModel mViewModel;

  /**
   * Several parameter names differ from the fields they fill: hmHeartRateProgress goes to
   * colorBar, indexLine to dividerView, and each other hm-prefixed view to the field without the
   * prefix, so callers must pass views by position.
   */
  public WheelPickerBinding(Object _bindingComponent, View _root, LinearLayout container,
      AppCompatButton confirmButton, ConstraintLayout rootLayout,
      HealthMateSmartColorBarView hmHeartRateProgress, AppCompatImageView hmIcon,
      AppCompatTextView hmTitle, AppCompatTextView hmSubTitle, AppCompatTextView hmValue,
      HealthMateMarqueeTextView hmMarqueeText, AppCompatTextView hmUnit, View indexLine,
      HealthMateProWheelView leftWheel, HealthMateProWheelView rightWheel) {
    // Two local observable slots are reserved, the range of indices a subclass can use when
    // registering observables.
    super(_bindingComponent, _root, 2);
    this.container = container;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.colorBar = hmHeartRateProgress;
    this.iconView = hmIcon;
    this.titleView = hmTitle;
    this.subtitleView = hmSubTitle;
    this.valueView = hmValue;
    this.marqueeText = hmMarqueeText;
    this.unitView = hmUnit;
    this.dividerView = indexLine;
    this.leftWheel = leftWheel;
    this.rightWheel = rightWheel;
  }
}
