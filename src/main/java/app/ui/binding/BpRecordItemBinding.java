/*
 * Binds one blood-pressure record row. An item model supplies the icon and a label, a schedule
 * entry supplies the two pressure readings and a description, and tapping the row opens the record
 * screen through the navigator. Each setter stores its value, marks a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 1 is the item model, 2 the view model, 4 the entry, and
 * 8 a full refresh set by invalidateAll.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import state.PressureLevel;

import app.model.ScheduleEntry;

import app.base.Navigator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.MoodStatsViewModel;

import com.health.app.obvalin.view.page.BPRecordScreen;

public final class BpRecordItemBinding extends SummaryBinding implements ClickListener.ClickHandler {

    /**
     * This maps the two views found only by id to slots 6 and 7 of the array that mapBindings
     * fills; slot 0 is the root and slots 1 to 5 are the bound views.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    @Nullable
    public final ClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The field starts at -1, but invalidateAll in the constructor replaces it with 8, so the
     * first pass refreshes everything.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndices.put(R.id.arrow_view, 6);

        viewIdIndices.put(R.id.count, 7);
    }

    public BpRecordItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the total slot count, one more than the highest index, 7, in viewIdIndices.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndices));
    }

    private BpRecordItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (AppCompatTextView) bindings[2]);

        AppCompatImageView icon = (AppCompatImageView) bindings[6];
        TextView count = (TextView) bindings[7];

        // Clearing the tags removes the markers the framework used to locate these views, and the
        // tag set below lets the binding be looked up from its root view.
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        unitView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // One listener with id 1 serves the whole row, and its clicks come back to onClick here.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int viewId, @Nullable Object value) {
        // Ids 2, 3 and 4 are the item model, the schedule entry and the view model. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (2 == viewId) {
            setModel((PressureLevel) value);
        } else if (4 == viewId) {
            viewModel = (MoodStatsViewModel) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(4);
            requestRebind();
        } else if (3 == viewId) {
            stateHolder = (ScheduleEntry) value;
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            notifyPropertyChanged(3);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setModel(@Nullable PressureLevel newModel) {
        itemModel = newModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int trigger) {
        return false;
    }

    @Override
    public final void onClick(int which) {
        // The view model is read at click time rather than during binding, so it only needs to be
        // set before the tap; with no view model a tap does nothing. The entry may be null and is
        // passed on as it is.
        MoodStatsViewModel vm = viewModel;
        ScheduleEntry details = stateHolder;
        boolean validVm = vm != null;
        if (validVm) {
            Intent intent = new Intent();

            intent.putExtra(strings.StringDecoder.decode(""), details);

            Navigator.navigate(vm, intent, BPRecordScreen.class, 4);
        }
    }

    @Override
    public final void executeBindings() {
        long current;
        synchronized (this) {
            current = dirtyFlags;
            dirtyFlags = 0L;
        }

        PressureLevel model = this.itemModel;
        ScheduleEntry details = this.stateHolder;
        String desc = null;
        int hourVal = 0;
        String hourStr = null;
        int dayVal = 0;
        String dayStr = null;

        // 9 is the model bit plus the full-refresh bit. For example, after setModel alone the
        // flags are 1: 1 & 9 is nonzero so the icon and unitView update, 1 & 12 is zero so the
        // reading texts stay as they were, and 1 & 8 is zero so the listener is not set again.
        long modelMask = current & 9L;
        String title = null;
        int icon = 0;
        // When the model bit is set but the model is null, title stays null and icon stays 0, so a
        // resource id of 0 and a null title are pushed to the views.
        boolean hasModel = modelMask != 0L && model != null;
        if (hasModel) {
            title = model.label();
            icon = model.iconRes;
        }

        long detMask = current & 12L;
        boolean hasDetails = detMask != 0L;
        // With a null entry both readings stay 0, so the labels show "0" instead of keeping their
        // old values, and the description becomes null.
        if (hasDetails) {
            if (details != null) {
                desc = details.describe();
                hourVal = details.diastolic;
                dayVal = details.systolic;
            }
            hourStr = String.valueOf(hourVal);
            dayStr = String.valueOf(dayVal);
        }

        if (modelMask != 0L) {
            iconView.setImageResource(icon);
            TextViewBindingAdapter.setText(unitView, title);
        }

        // Only a full refresh attaches the click listener, because the listener never changes
        // afterwards.
        if ((current & 8L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }

        if (detMask != 0L) {
            // The diastolic value goes to labelView and the systolic value to valueView.
            TextViewBindingAdapter.setText(labelView, hourStr);
            TextViewBindingAdapter.setText(subtitleView, desc);
            TextViewBindingAdapter.setText(valueView, dayStr);
        }
    }
}
