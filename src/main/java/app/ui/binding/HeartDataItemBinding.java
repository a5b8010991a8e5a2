/*
 * Binds a clickable card row that shows a CardItem's icon and title. A click opens
 * HeartDataDetailsScreen through a HeartStatusModel, with arguments built from that CardItem. Two
 * variables come in through setVariable: the model (id 4, bit 1) and the card (id 3, bit 2), and
 * invalidateAll sets bit 4. executeBindings rewrites the icon and text for bit 2 or 4 and installs
 * the click listener only for bit 4. The click handler reads both variables when the click
 * happens, so neither needs a rebind to take effect there.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import app.base.Navigator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HeartStatusModel;

import com.health.app.obvalin.view.page.HeartDataDetailsScreen;

import hometypes.CardItem;

public final class HeartDataItemBinding extends ImageBaseBinding implements ClickListener.ClickHandler {

    /**
     * Root of the row; it receives the click listener.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Bits: 1 model set, 2 card set, 4 invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickListener mCallback181;

    public HeartDataItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private HeartDataItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1]);
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (AppCompatTextView) bindings[2];
        this.valueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onClick, which ignores it.
        this.mCallback181 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        HeartStatusModel heartStatusModel = this.mDetail;
        CardItem info = this.detailInfo;
        // Only the model must be present; the card is passed to buildArgs as it is, null included.
        boolean z = heartStatusModel != null;
        if (z) {
            heartStatusModel.getClass();
            Navigator.navigate(heartStatusModel, HeartDataDetailsScreen.Companion.buildArgs(info), HeartDataDetailsScreen.class, 4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (4 == i) {
            this.mDetail = (HeartStatusModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (3 != i) {
            return false;
        } else {
            this.detailInfo = (CardItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int i;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardItem info = this.detailInfo;
        // Mask 6 is the card bit and the invalidateAll bit, so setting only the model (flags 1)
        // gives dirty 0 and leaves the views alone. For example, flags 2 give dirty 2: the icon
        // and title come from the new card, or 0 and null if the card is null.
        long dirty = dirtyFlags & 6;
        String label = null;
        if (dirty == 0 || info == null) {
            i = 0;
        } else {
            label = info.title;
            i = info.iconRes;
        }
        if (dirty != 0) {
            this.iconView.setImageResource(i);
            TextViewBindingAdapter.setText(this.valueText, label);
        }
        // Only invalidateAll installs the listener, so it is set once after construction and again
        // after any later invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.mCallback181);
        }
    }
}
