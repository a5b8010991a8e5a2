/*
 * Binds one CardItem to a card row. The item arrives through setVariable, and that call, like
 * invalidateAll, sets the dirty flag to 1 and requests a rebind. executeBindings then clears the
 * flag and copies the item's background, selected state, icon, title and subtitle into the four
 * looked-up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.health.app.obvalin.R;
import hometypes.CardItem;

/** The item_expanded_menu layout's binding: a card's art, title and subtitle, marked when chosen. */
public final class ItemExpandedMenuBinding extends ViewDataBinding {
    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    public CardItem item;

    public ItemExpandedMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the tagged views under root, and slots 0 to 3 become
        // the layout, the icon and the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemExpandedMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardLayout = (LinearLayout) bindings[0];
        this.iconView = (AppCompatImageView) bindings[1];
        this.titleView = (AppCompatTextView) bindings[2];
        this.subtitleView = (AppCompatTextView) bindings[3];
        // Clears the lookup tag, then stores this binding on the root under R.id.dataBinding so it
        // can be found from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is taken, as the CardItem; other ids return false and leave the dirty flag
        // alone.
        if (3 == variableId) {
            this.item = (CardItem) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CardItem card = this.item;
        // With a null item nothing is written, so the views keep whatever the previous item put
        // there.
        if (card != null) {
            cardLayout.setBackgroundResource(card.backgroundRes);
            cardLayout.setSelected(card.selected);
            iconView.setImageResource(card.iconRes);
            TextViewBindingAdapter.setText(titleView, card.title);
            TextViewBindingAdapter.setText(subtitleView, card.subtitle);
        }
    }
}
