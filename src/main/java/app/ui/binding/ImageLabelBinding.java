/*
 * Shows an ImageItem as an icon and a label. setVariable stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings copies the item's iconRes and label onto the two
 * views when either bit is set. The text view comes from the MessageBinding base as messageText,
 * while the image view is held here.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hometypes.ImageItem;

public final class ImageLabelBinding extends MessageBinding {
    public long dirtyFlags;
    @NonNull
    public final ImageView iconView;

    public ImageLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots are found through the layout's binding tags: the root row at 0, the image at
        // 1 and the text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageLabelBinding(final DataBindingComponent bindingComponent, final View root, Object[] mapBindings) {
        super(bindingComponent, root, (TextView) mapBindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.iconView = (ImageView) mapBindings[1];
        this.iconView.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object boundValue) {
        boolean b = true;
        // Only id 3 is the image variable. Any other id is refused with false and changes nothing.
        if (3 != variableId) {
            b = false;
        } else {
            this.image = (ImageItem) boundValue;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Notifies property 3 so observers of this binding see the new item, then schedules
            // the view update.
            this.notifyPropertyChanged(3);
            this.requestRebind();
        }
        return b;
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object object, final int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and cleared together under the lock, so a change marked during this
        // pass sets its bit again and gets a later pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = null;
        int n = 0;
        final ImageItem imageItem = this.image;
        // Mask 0x3 covers both the variable bit and the full-rebind bit. For example, a new item
        // sets 0x1; 0x1 & 0x3 is nonzero, so both views are refreshed.
        final long dirtyFlags2 = dirtyFlags & 0x3L;
        // With a null item the views still refresh, receiving resource 0 and a null label.
        if (dirtyFlags2 != 0L && imageItem != null) {
            label = imageItem.label;
            n = imageItem.iconRes;
        }
        if (dirtyFlags2 != 0L) {
            this.iconView.setImageResource(n);
            TextViewBindingAdapter.setText(this.messageText, label);
        }
    }
}
