/*
 * Binds a card layout that has no variables. The constructor resolves eight views into slots,
 * passes seven of them to the FrameCardBinding base, and registers itself on the root. Its only
 * state is dirtyFlags: invalidateAll sets it to 1 and executeBindings clears it.
 * hasPendingBindings therefore reports true only between those two calls.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardGridBinding extends FrameCardBinding {
    /**
     * Maps layout view ids to binding slots 1 to 7. Slot 0 is the root, which mapBindings finds
     * without an entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.frame_card, 1);
        CardGridBinding.viewIdMap.put(R.id.icon_view, 2);
        CardGridBinding.viewIdMap.put(R.id.content_frame, 3);
        CardGridBinding.viewIdMap.put(R.id.body_text, 4);
        CardGridBinding.viewIdMap.put(R.id.title_text_2, 5);
        CardGridBinding.viewIdMap.put(R.id.bottom_frame, 6);
        CardGridBinding.viewIdMap.put(R.id.action_button, 7);
    }

    public CardGridBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are eight slots: slot 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, CardGridBinding.viewIdMap));
    }

    private CardGridBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The base takes the views in a different order than their slots; for example, the button
        // in slot 7 comes first and the card in slot 1 second.
        super(bindingComponent, root, (AppCompatButton) bindings[7], (CardView) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[6], (AppCompatImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets the data binding library look up this binding from its root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object boundValue) {
        // Nothing is stored, and every variable id is reported as accepted.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object object, final int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is touched, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
}
