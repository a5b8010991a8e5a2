/*
 * Shows a detail record as two texts. setVariable stores a DetailItem or a HeartTrackerModel in
 * fields inherited from TwoTextBaseBinding, sets the dirty flag and requests a rebind.
 * executeBindings clears the flag and writes the item's value and formatted timestamp into the
 * title and subtitle views.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.health.viewmodel.HeartTrackerModel;
import app.model.DetailItem;
import com.health.app.obvalin.R;
import java.text.DateFormat;
import java.util.Date;

/** The item_heart_record layout's binding: a heart-rate reading and when it was taken. */
public final class ItemHeartRecordBinding extends TwoTextBaseBinding {
    public long mDirtyFlags = -1L;

    public ItemHeartRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, but only slots 1 and 2, the two text views, are passed to the
        // base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemHeartRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // Id 3 takes the DetailItem that executeBindings reads, and id 4 stores the
            // HeartTrackerModel.
            this.itemViewModel = (DetailItem) variable;
        } else if (4 == variableId) {
            this.listViewModel = (HeartTrackerModel) variable;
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
        DetailItem record = this.itemViewModel;
        // A null item leaves both texts as they were.
        if (record != null) {
            TextViewBindingAdapter.setText(titleView, String.valueOf(record.value));
            // The timestamp is read as milliseconds since the epoch. It is formatted with short
            // date and time styles in the default locale and time zone, so the same record can
            // read differently under other device settings.
            TextViewBindingAdapter.setText(subtitleView, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(record.timestamp)));
        }
    }
}
