/*
 * Abstract holder for a dashboard layout. It has a root container, two cards, an action button,
 * labels, a marquee text, a colour bar, a divider, three wheel views and an included
 * FiveTextBinding, plus a RecordPickerModel variable. The constructor only stores the views it is
 * given; finding them and binding the view model fall to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.RecordPickerModel;
import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout infoContainer;
    /**
     * This is the binding of an included layout, so its five text views are reached through it
     * rather than as direct fields.
     */
    @NonNull
    public final FiveTextBinding includedSummary;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final HealthMateMarqueeTextView marqueeText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final HealthMateSmartColorBarView colorBar;
    @NonNull
    public final View divider;
    @NonNull
    public final HealthMateProWheelView wheelOne;
    @NonNull
    public final HealthMateProWheelView wheelTwo;
    @NonNull
    public final HealthMateProWheelView wheelThree;
    /**
     * Not final and never set by this class, so it stays null until something assigns it.
     */
    public RecordPickerModel viewModel;

    public DashboardBinding(Object obj, View view, LinearLayout linearLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, FiveTextBinding fiveTextBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, HealthMateMarqueeTextView healthMateMarqueeTextView, AppCompatTextView appCompatTextView4, HealthMateSmartColorBarView healthMateSmartColorBarView, View view2, HealthMateProWheelView healthMateWheel3DView, HealthMateProWheelView healthMateWheel3DView2, HealthMateProWheelView healthMateWheel3DView3) {
        // 5 is the number of observable fields a subclass can watch through ViewDataBinding's
        // field listeners.
        super(obj, view, 5);
        this.rootContainer = linearLayout;
        this.actionButton = appCompatButton;
        this.cardLayout = constraintLayout;
        this.firstCard = cardView;
        this.secondCard = cardView2;
        this.iconView = appCompatImageView;
        this.infoContainer = linearLayout2;
        this.includedSummary = fiveTextBinding;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
        this.thirdLabel = appCompatTextView3;
        this.marqueeText = healthMateMarqueeTextView;
        this.valueText = appCompatTextView4;
        this.colorBar = healthMateSmartColorBarView;
        this.divider = view2;
        // The wheels are stored in parameter order, so wheelOne to wheelThree follow the order the
        // subclass passes them in.
        this.wheelOne = healthMateWheel3DView;
        this.wheelTwo = healthMateWheel3DView2;
        this.wheelThree = healthMateWheel3DView3;
    }
}
