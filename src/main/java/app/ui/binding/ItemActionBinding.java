/*
 * Binds a row with a name view and an action button to a Navigator, and either view closes the
 * current screen through it. Two ClickListener instances route clicks back to onClick, with source
 * id 2 for the button and 1 for the name. The listeners are attached only on a full rebind (bit
 * 0x2). Setting the navigator just stores it and marks bit 0x1, because onClick reads the
 * navigator at click time.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.Navigator;

public final class ItemActionBinding extends NameBinding implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener firstClickListener;
    @Nullable
    public final ClickListener secondClickListener;
    public long dirtyFlags;
    @NonNull
    public final AppCompatButton actionButton;

    public ItemActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from the layout's binding tags: the root row at 0, the name view at 1
        // and the button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] binding) {
        super(bindingComponent, root, (AppCompatTextView) binding[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) binding[0]).setTag(null);
        this.actionButton = (AppCompatButton)binding[2];
        // Clears the tags that mapBindings used to find each view.
        this.actionButton.setTag((Object)null);
        this.nameView.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Source ids let a single onClick tell the button (2) from the name view (1). The
        // listeners are created before invalidateAll, so they exist when the first rebind attaches
        // them.
        this.firstClickListener = new ClickListener((ClickListener.ClickHandler)this, 2);
        this.secondClickListener = new ClickListener((ClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object boundValue) {
        boolean b = true;
        // Only id 4 is the navigator. Other ids return false and leave state untouched.
        if (4 != variableId) {
            b = false;
        }
        else {
            this.navigator = (Navigator)boundValue;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(4);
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
    public final void onClick(final int sourceId) {
        // Both sources do the same thing: if a navigator is bound, closeScreen is called with
        // null. With no navigator bound, the click is ignored.
        Navigator navigator = null;
        switch (sourceId) {
            case 1: {
                navigator = this.navigator;
                if (navigator != null) {
                    navigator.getClass();
                    navigator.closeScreen(null);
                    break;
                }
                break;
            }
            case 2: {
                navigator = this.navigator;
                if (navigator != null) {
                    navigator.getClass();
                    navigator.closeScreen(null);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full rebind sets 0x2, so a navigator change (0x1) leaves the listeners in place.
        // They keep working because they read the navigator field on each click.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener)this.firstClickListener);
            this.nameView.setOnClickListener((View.OnClickListener)this.secondClickListener);
        }
    }
}
