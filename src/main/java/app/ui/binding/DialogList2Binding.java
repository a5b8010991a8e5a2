/*
 * Binds a list dialog whose body text, icon, list, two buttons and count text are found by view
 * id. The public constructor runs one mapBindings pass over seven slots. The private constructor
 * casts slots 2 to 6 into the base class's fields and tags the root with this binding, and
 * invalidateAll then schedules the first pass.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no variables and no observed data. executeBindings only clears the dirty flags, and onFieldChange
 * always returns false.
 */
public final class DialogList2Binding extends DialogList2BaseBinding {

    /**
     * Maps six view ids to slots 1 to 6 of the seven-slot array built by mapBindings. Slot 0 is
     * cast to ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Read and written under this object's lock in every method below; only the constructor sets
     * it without the lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body_text, 1);
        sparseIntArray.put(R.id.button_icon, 2);
        sparseIntArray.put(R.id.list, 3);
        sparseIntArray.put(R.id.first_button, 4);
        sparseIntArray.put(R.id.second_button, 5);
        sparseIntArray.put(R.id.count_text, 6);
    }

    public DialogList2Binding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7,
                        null, sViewsWithIds));
    }

    // Takes the views found by a single mapBindings pass.
    private DialogList2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map, not the argument order: first_button in 4 becomes firstButton,
        // second_button in 5 secondButton, button_icon in 2 logoView, list in 3 recycler, and
        // count_text in 6 headerText.
        super(bindingComponent, root,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (ImageView) bindings[2],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[6]);
        TextView titleView = (TextView) bindings[1];
        // -1 until invalidateAll sets 1, so hasPendingBindings reports true until the first
        // executeBindings.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding's lookup for the view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executePendingBindings to run later instead of now, so several
        // invalidations before it runs collapse into one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
