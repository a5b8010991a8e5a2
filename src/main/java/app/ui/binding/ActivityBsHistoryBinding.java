/*
 * Maps six view slots: a nested header binding in slot 1, then a LinearLayout, a RecyclerView and
 * two text views in slots 2 to 5. Invalidation, pending checks and binding passes are passed on to
 * the header. The BSHistoryModel variable is stored, but nothing reads it during a pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.health.viewmodel.BSHistoryModel;
import com.health.app.obvalin.R;
import strings.StringDecoder;

/** The activity_bs_history layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class ActivityBsHistoryBinding extends AbstractListPanelBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include under the root is built as a nested binding from view_svga_card and placed
        // in slot 1, the slot cast to LinearContainerBinding below.
        sIncludes.setIncludes(0, new String[]{StringDecoder.decode("")}, new int[]{1}, new int[]{R.layout.view_svga_card});
    }

    public long mDirtyFlags = -1L;

    public ActivityBsHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ActivityBsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearContainerBinding) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // Makes this binding the header's container, so the header's rebind requests are routed
        // here.
        setContainedBinding(this.headerView);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is stored without setting the flag or requesting a rebind; other ids return false.
        if (4 == variableId) {
            this.mItemModel = (BSHistoryModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // When its own flag is clear, the header's state alone decides.
        return this.headerView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.headerView.invalidateAll();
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
        // The header's pass runs after this binding clears its flag.
        this.headerView.executePendingBindings();
    }
}
