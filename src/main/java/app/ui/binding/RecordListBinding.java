/*
 * Binds a layout that includes a card sub-layout, whose binding becomes containerBinding, beside a
 * text view and a RecyclerView found by id. It binds no data itself: executeBindings clears its
 * flags and runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the included binding so the two stay in step. That binding
 * is also the one observed field, at local slot 0.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringDecoder;
import app.health.viewmodel.BmiHistoryModel;

public final class RecordListBinding extends ListTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0 is the root holding the include; the included view_svga_card layout lands at slot
        // 1 under a tag produced by StringDecoder, and slots 2 and 3 are the views mapped by id
        // below.
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{R.layout.view_svga_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.item_list, 3);
    }

    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecordListBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearContainerBinding) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ViewDataBinding containerBinding = this.containerBinding;
        if (containerBinding != null) {
            // Links the included binding to this one as its container.
            this.setContainedBinding(containerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (!this.containerBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidate and onFieldChange sets bit 1; executeBindings reads
            // neither and always delegates to the included binding.
            this.mDirtyFlags = 4;
        }
        this.containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.containerBinding.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LinearContainerBinding changedBinding = (LinearContainerBinding) object;
        // Field id 0 means the whole included binding changed; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.containerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted, and a non-null value of another type under that id throws
        // ClassCastException at the cast.
        if (4 != variableId) {
            return false;
        }
        // The layout does not use the model; only its type is checked.
        BmiHistoryModel model = (BmiHistoryModel) variable;
        return true;
    }
}
