/*
 * Binds a CardItem to a clickable card: the item's icon resource and title fill the image and
 * label views, and a tap opens the heart data details screen for that item. setVariable stores the
 * view model or the item and sets a dirty bit. executeBindings consumes those bits, and onClick
 * reads both inherited fields at tap time.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.health.viewmodel.HomeViewModel;
import hometypes.CardItem;
import app.base.Navigator;
import strings.StringDecoder;

import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.HeartDataDetailsScreen;

public final class HeartCardBinding extends ScreenBinding implements ClickListener.ClickHandler {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView labelView;
    @Nullable
    public final ClickListener clickListener;
    /**
     * Bit 1 marks a new view model, bit 2 a new card item, and bit 4 a full rebind.
     */
    public long dirtyFlags = -1L;

    public HeartCardBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private HeartCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(root, bindings);
        this.cardView = (CardView) views[0];
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) views[1];
        this.imageView.setTag(null);
        this.labelView = (AppCompatTextView) views[2];
        this.labelView.setTag(null);
        // Tagging the root lets the library find this binding from the view; the id 1 given below
        // is what onClick receives.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        // Only variable ids 4 and 3 are accepted; any other id returns false, meaning this layout
        // has no such variable.
        if (4 == index) {
            viewModel = (HomeViewModel) value;
            synchronized (this) {
                // The view model only feeds onClick, so bit 1 on its own refreshes no view.
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(4);
            requestRebind();
        } else {
            if (3 != index) {
                return false;
            }

            cardItem = (CardItem) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(3);
            requestRebind();
        }

        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int event) {
        Navigator navigator = viewModel;
        CardItem item = cardItem;
        // Without a view model a tap does nothing; a null card item is still passed to buildArgs.
        boolean ready = navigator != null;
        if (ready) {
            navigator.getClass();
            HomeViewModel.clearHistoryScreens();
            EventLogger.log(EventCategory.USER_ACTION, EventAction.CLICK, StringDecoder.decode(""), null);
            navigator.startScreen(HeartDataDetailsScreen.Companion.buildArgs(item), HeartDataDetailsScreen.class, true);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        int iconRes = 0;
        String title = null;
        synchronized (this) {
            // Clearing the flags under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        CardItem item = cardItem;
        // With a null item the image gets resource 0 and the label gets null text.
        if (((flags & 6L)) != 0 && item != null) {
            title = item.title;
            iconRes = item.iconRes;
        }

        // Only a full rebind attaches the listener; after setVariable(3, item) the flags are 2, so
        // only the image and label refresh.
        if ((flags & 4L) != 0) {
            cardView.setOnClickListener(clickListener);
        }

        if ((flags & 6L) != 0) {
            imageView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(labelView, title);
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object value, int index) {
        // No observable fields are registered, so nothing is handled here.
        return false;
    }
}
