/*
 * Binds a clickable history row whose only view work is attaching one click listener to the root.
 * A click opens BPHistoryScreen through Navigator, using the MoodStatsViewModel last given through
 * setVariable. The constructor builds the listener, then invalidateAll sets bit 8 so the first
 * executeBindings installs it. Setting the view model sets bit 1 and schedules a rebind but
 * changes no view. Flags are read and cleared under the instance lock, so a change that arrives
 * during binding waits for the next pass.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import state.PressureLevel;

import app.model.ScheduleEntry;

import app.base.Navigator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.MoodStatsViewModel;

import com.health.app.obvalin.view.page.BPHistoryScreen;

public final class BpHistoryItemBinding extends AbstractViewModelBinding implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener mCallback140;
    /**
     * Bits: 1 after the view model is set, 8 after invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public BpHistoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private BpHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back as the argument of onClick, which does not look at it.
        this.mCallback140 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 4 is the view model; ids 3 and 2 also return true, and any other id returns
        // false.
        if (4 == i) {
            this.viewModel = (MoodStatsViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (3 == i) {
            ScheduleEntry detailModel = (ScheduleEntry) obj;
        } else if (2 == i) {
            PressureLevel itemInfo = (PressureLevel) obj;
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // The view model is read at click time, so a model set after binding is used; a click with
        // no model set does nothing.
        MoodStatsViewModel moodStatsViewModel = (MoodStatsViewModel) this.viewModel;
        boolean z = moodStatsViewModel != null;
        if (z) {
            moodStatsViewModel.getClass();
            Navigator.navigate(moodStatsViewModel, null, BPHistoryScreen.class, 5);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the invalidateAll bit installs the listener. Setting the view model alone (flags 1)
        // skips this, since the listener reads the model itself.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback140);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
