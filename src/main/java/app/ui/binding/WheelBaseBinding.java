/*
 * Data-binding base for a picker layout with three wheel views, two check boxes, a repeat row with
 * its toggle, and action, confirm and cancel controls. The constructor only stores the views it is
 * given. A subclass decides, through bindItem, how a ListItem fills them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.ListItem;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public abstract class WheelBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final LinearLayout repeatContainer;
    @NonNull
    public final LinearLayout repeatToggle;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final HealthMateProWheelView hourWheel;
    @NonNull
    public final HealthMateProWheelView minuteWheel;
    @NonNull
    public final HealthMateProWheelView repeatWheel;
    /**
     * Item shown by the layout; nothing in this class assigns it.
     */
    public ListItem summaryItem;

    public WheelBaseBinding(Object bindingComponent, View root, AppCompatButton actionButton, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, LinearLayout repeatContainer, LinearLayout repeatToggle, AppCompatButton confirmButton, AppCompatTextView cancelButton, HealthMateProWheelView hourWheel, HealthMateProWheelView minuteWheel, HealthMateProWheelView repeatWheel) {
        // The 0 passed on is the count of observable local fields, so no field is tracked for
        // change notification.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.repeatContainer = repeatContainer;
        this.repeatToggle = repeatToggle;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.repeatWheel = repeatWheel;
    }

    /**
     * The item may be null, as the annotation allows, so an implementation must handle the empty
     * case.
     */
    public abstract void bindItem(@Nullable ListItem item);
}
