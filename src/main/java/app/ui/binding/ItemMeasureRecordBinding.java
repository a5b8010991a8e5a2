/*
 * Shows one measurement detail as two texts. setVariable routes id 3 to setItem and id 4 to
 * setViewModel, marks the binding dirty and requests a rebind. executeBindings then clears the
 * flag and writes the DetailItem's value and timestamp into the title and subtitle views from
 * AbstractTextBinding.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.health.viewmodel.ResourceListViewModel;
import app.model.DetailItem;
import com.health.app.obvalin.R;
import java.text.DateFormat;
import java.util.Date;

/** The item_measure_record layout's binding: a measurement's value and when it was taken. */
public final class ItemMeasureRecordBinding extends AbstractTextBinding {
    public long mDirtyFlags = -1L;

    /**
     * Only stores the item; setVariable, not this method, sets the dirty flag and requests the
     * rebind. Calling setItem directly therefore leaves the views unchanged until something else
     * triggers a rebind.
     */
    @Override
    public void setItem(@Nullable DetailItem item) {
        this.item = item;
    }

    /**
     * Like setItem, this stores the model without requesting a rebind.
     */
    @Override
    public void setViewModel(@Nullable ResourceListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ItemMeasureRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMeasureRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three mapped slots, only slots 1 and 2 are the text views handed to the base
        // class.
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setItem((DetailItem) variable);
        } else if (4 == variableId) {
            setViewModel((ResourceListViewModel) variable);
        } else {
            return false;
        }
        synchronized (this) {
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
        DetailItem record = this.item;
        // A null item writes nothing, so the previous texts remain.
        if (record != null) {
            TextViewBindingAdapter.setText(titleText, String.valueOf(record.value));
            // The timestamp is taken as epoch milliseconds and formatted with short date and time
            // styles for the default locale and time zone.
            TextViewBindingAdapter.setText(subtitleText, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(record.timestamp)));
        }
    }
}
