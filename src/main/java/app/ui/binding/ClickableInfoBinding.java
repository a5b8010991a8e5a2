/*
 * Binds a HeartLeadCounter view model to a layout of text views, where the only live behaviour is
 * the click on labelView. The constructor maps the views once, clears their binding tags,
 * registers itself on the root and calls invalidateAll. The first executeBindings then attaches
 * mCallback56 to labelView, and onClick calls closeScreen on whichever view model setVariable last
 * stored. A model change (bit 1) updates no views.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HeartLeadCounter;
import app.base.Navigator;

/**
 * Five text views plus a click on labelView that navigates with the bound HeartLeadCounter. Bit 1
 * marks a new view model and bit 2 a full rebind.
 */
public final class ClickableInfoBinding extends StatsBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickListener mCallback56;

    public ClickableInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. Views tagged for binding take their tag index, and
        // the ids in viewIdMap take indices 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the layout is mapped only once
    private ClickableInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (TextView) bindings[4], (AppCompatTextView) bindings[1], (TextView) bindings[5], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        mCallback56 = new ClickListener(this, 1);
        invalidateAll();
    }


    static {
        viewIdMap.put(R.id.title_view, 2);
        viewIdMap.put(R.id.unit_view, 3);
        viewIdMap.put(R.id.description_view, 4);
        viewIdMap.put(R.id.value_view, 5);
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (4 == variableId) {
            mViewModel = (HeartLeadCounter) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 1, which executeBindings turns into no view
            // updates.
            return dirtyFlags != 0l;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        HeartLeadCounter viewModel = mViewModel;
        boolean bindingNotNull = (viewModel != null);
        // A click before any view model is set does nothing.
        if (bindingNotNull) {
            viewModel.closeScreen(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setVariable arriving mid-binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener, so it is attached after construction or
        // an invalidateAll, not on each model change.
        if ((dirtyFlags & 2) != 0) {
            this.labelView.setOnClickListener(this.mCallback56);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
