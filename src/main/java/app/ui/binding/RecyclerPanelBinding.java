/*
 * Concrete binding for a panel layout with a header, an icon, an item list, a title and an action
 * button, but with no variables and no observed data. Its constructor maps six slots, casts four
 * views to their widget types and passes them to ListPanelBaseBinding, clears the root
 * LinearLayout's tag and calls invalidateAll. Each pass of executeBindings only resets the dirty
 * flag, so nothing is written to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.app.obvalin.R;

public final class RecyclerPanelBinding extends ListPanelBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; after that invalidateAll
     * sets just bit 1.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_view, 1);
        VIEW_IDS.put(R.id.icon_view, 2);
        VIEW_IDS.put(R.id.item_recycler_view, 3);
        VIEW_IDS.put(R.id.item_title, 4);
        VIEW_IDS.put(R.id.item_action_button, 5);
    }

    public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by view id; an id not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // The array has 6 slots, so every index in VIEW_IDS must stay below 6. Slot 0 is the root
        // layout.
        // checked for its type only, the base binding does not keep it
        super(bindingComponent, root, (AppCompatButton) boundViews[5], (AppCompatImageView) boundViews[2], (LinearLayout) boundViews[4], (RecyclerView) boundViews[3]);
        TextView headerView = (TextView) boundViews[1];
        ((LinearLayout) boundViews[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id while keeping nothing, as there is no variable to bind.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object item, int propertyId) {
        return false;
    }
}
