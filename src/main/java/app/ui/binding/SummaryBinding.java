/*
 * Declares the view fields and model references shared by bindings of a summary layout: an icon,
 * four text views, and three model slots set from outside. Subclasses supply setModel for the
 * PressureLevel item, and the constructor only stores the views it is given.
 */
package app.ui.binding;

import state.PressureLevel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.MoodStatsViewModel;
import app.model.ScheduleEntry;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final AppCompatTextView unitView;

    public MoodStatsViewModel viewModel;
    public ScheduleEntry stateHolder;

    public PressureLevel itemModel;

    public SummaryBinding(Object component, View view, AppCompatImageView imageView, TextView label, TextView subtitle, TextView value, AppCompatTextView unit) {
        // The final 0 tells ViewDataBinding there are no local observable fields to track.
        super(component, view, 0);
        this.iconView = imageView;
        this.labelView = label;
        this.subtitleView = subtitle;
        this.valueView = value;
        this.unitView = unit;
    }

    public abstract void setModel(@Nullable PressureLevel item);
}
