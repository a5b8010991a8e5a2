/*
 * Maps four view slots, where slot 1 holds a nested binding for an included header and slots 2 and
 * 3 hold a text view and a RecyclerView. Invalidation, pending checks, the lifecycle owner and
 * binding passes are all forwarded to that header, so it stays in step with this binding. No
 * variables are declared.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.health.app.obvalin.R;

/** The activity_bmi_history layout's binding: the ad header (an included view_svga_card), the record list and its empty text; it binds no expression. */
public final class ActivityBmiHistoryBinding extends AbstractListBinding {
    /**
     * Four slots in all. The include under slot 0, the root, is created as a nested binding from
     * the view_svga_card layout and stored in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        sIncludes.setIncludes(0, new String[] {strings.StringDecoder.decode("")}, new int[] {1}, new int[] {R.layout.view_svga_card});
    }

    public long mDirtyFlags = -1L;

    public ActivityBmiHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityBmiHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearContainerBinding) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through it.
        setContainedBinding(includedHeader);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending while either its own flag is set or the header still has work.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The header is invalidated first, then one rebind is requested for both.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData observers follow the same lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The header's pass runs inside this one, right after the flag is cleared.
        includedHeader.executePendingBindings();
    }
}
