/*
 * Binding for a layout with two buttons and two text views inside a linear root, with no bound
 * variables. The constructor looks up the views by id, passes the buttons and texts to its parent,
 * tags the root with itself and requests a first pass. After that the class only records whether a
 * rebind is pending, and executeBindings clears that flag without touching any view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DualButtonBinding extends ButtonsTextBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // These are slot numbers in the array that mapBindings returns. Slot 0 is the root, which
        // is why the size passed below is 6.
        viewIdIndices.put(R.id.header_layout, 1);

        viewIdIndices.put(R.id.detail_view, 2);

        viewIdIndices.put(R.id.message_view, 3);

        viewIdIndices.put(R.id.action_button_2, 4);

        viewIdIndices.put(R.id.right_button, 5);
    }

    public DualButtonBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdIndices));
    }

    private DualButtonBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slots 4 and 5 are the two buttons, slot 3 is the message text and slot 2 is the detail
        // text, in the order the parent constructor expects.
        super(component, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);

        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        LinearLayoutCompat root = (LinearLayoutCompat) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int viewId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks pending work; the -1 from the field initializer is replaced here
            // during construction.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int trigger) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
