/*
 * Shows a TextPresenter's text and selected state in one text view. setVariable stores the
 * presenter and sets bit 1, and invalidateAll sets bit 2. executeBindings runs whenever either bit
 * is set, and it always writes both the text and the selection.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.health.type.TextPresenter;

import com.health.app.obvalin.R;

public final class ItemTitle2Binding extends TextFieldBinding {
    public long dirtyFlags = -1L;

    public ItemTitle2Binding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // One slot is mapped, and index 0 is the text view itself, which is also the root.
        super(bindings, root, (TextView) ViewDataBinding.mapBindings(bindings, root, 1, null, null)[0]);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (3 == variableId) {
            TextPresenter key = (TextPresenter) value;
            this.presenter = key;
            synchronized (this) {
                // ORing keeps a pending bit 2 from invalidateAll, so a full rebind is not dropped
                // when a presenter arrives before the pass.
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because bit 2 alone is inside the mask 3 that
            // executeBindings checks.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean tag = false;
        String text = null;
        // The flags are read and cleared under the lock. A change made while views are being
        // written sets a fresh bit and schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final TextPresenter key = this.presenter;
        // Mask 3 covers bits 1 and 2. After invalidateAll the flags are 2, and 3 & 2 = 2 ≠ 0, so
        // the presenter is read. With a null presenter, the defaults false and null clear the
        // selection and the text.
        if ((3L & flags) != 0 && key != null) {
            text = key.text;
            tag = key.selected;
        }
        if ((flags & 3L) != 0) {
            this.textView.setSelected(tag);
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
