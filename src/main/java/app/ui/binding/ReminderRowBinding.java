/*
 * Shows a ListItem reminder as a checkbox for its enabled flag and a text with its hour and minute
 * formatted by ChartUtils. The binding stores both a ListItem and a DashboardModel, but
 * executeBindings reads only the ListItem. Either setVariable call or invalidateAll sets the
 * single dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.health.viewmodel.DashboardModel;
import app.model.ListItem;
import com.health.app.obvalin.R;
import util.ChartUtils;

/** The item_summary layout's binding: a reminder's switch and its time of day. */
public final class ReminderRowBinding extends ItemCheckBinding {
    public long mDirtyFlags = -1L;

    public ReminderRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the checkbox, the image and two text views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ReminderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // Id 3 carries the ListItem, kept in the listener field. Id 4 carries the
            // DashboardModel.
            this.listener = (ListItem) variable;
        } else if (4 == variableId) {
            this.viewModel = (DashboardModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Only bit 1 is ever used, so assignment here acts like OR.
            mDirtyFlags = 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ListItem item = this.listener;
        // With no item set, the checkbox and time text keep their previous state.
        if (item != null) {
            // The library's setChecked adapter calls setChecked only when the value differs, so
            // rebinding the same state does not fire the checkbox's change listener again.
            CompoundButtonBindingAdapter.setChecked(selectBox, item.enabled);
            // Only the checkbox and this text are written. The image and the second text view are
            // left untouched.
            TextViewBindingAdapter.setText(titleText, ChartUtils.formatTime(item.hour, item.minute));
        }
    }
}
