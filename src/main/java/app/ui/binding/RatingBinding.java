/*
 * Concrete binding for a rating layout that observes no variables or fields. The constructor maps
 * the layout into eight slots, passes four of the views to the base binding, tags the root with
 * this binding and requests a first rebind. executeBindings only clears the pending flag and never
 * writes to a view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RatingBinding extends BaseRatingBinding {

    /**
     * Assigns slots 1 to 7 by view id. Slot 0, the root layout, is not listed here and has to come
     * from the layout's own binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so that a new binding counts as dirty. invalidateAll sets it to 1, and
     * executeBindings clears it to 0, after which hasPendingBindings reports false.
     */
    public long pendingFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object userVariable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dependency, int bit) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.rating_background, 1);
        viewIdMap.put(R.id.rating_bar, 2);
        viewIdMap.put(R.id.hero_image, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.subtitle, 5);
        viewIdMap.put(R.id.action_button_2, 6);
        viewIdMap.put(R.id.rate_button, 7);
    }

    public RatingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private RatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments go in slot order 6, 7, 2, 1. A view of a different type at one of these
        // ids throws ClassCastException here.
        super(bindingComponent, root,
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[7],
                (RatingBar) bindings[2],
                (View) bindings[1]);
        AppCompatImageView heroImage = (AppCompatImageView) bindings[3];
        AppCompatTextView subtitle   = (AppCompatTextView) bindings[5];
        AppCompatTextView title      = (AppCompatTextView) bindings[4];
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];

        root_.setTag(null);
        // Storing the binding on the root lets data-binding utilities look it up again from the
        // view.
        root.setTag(R.id.dataBinding, this); // R.id.dataBinding
        invalidateAll();
    }
}
