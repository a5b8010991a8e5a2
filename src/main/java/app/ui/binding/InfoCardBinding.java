/*
 * Fills an icon, two texts and two further text views from a BsLevel that setVariable stores under
 * id 1. Each setVariable or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * then reads the entry once and writes all five views together. titleText and subtitleText2 are
 * held here, and the other views are handed to HeaderBinding.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import chart.BsLevel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Shows one blood-sugar level as an icon, a title, a subtitle, a formatted text and a value.
 * Bit 1 marks a new entry and bit 2 a full rebind.
 */
public final class InfoCardBinding extends HeaderBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 2 before requesting
     * the first rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText2;

    static {
        viewIdMap.put(R.id.constraint_layout, 6);
        viewIdMap.put(R.id.compat_layout, 7);
    }

    public InfoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 5 come from binding tags, and 6 and 7 come from the two ids in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the layout is mapped only once
    private InfoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText2 = (AppCompatTextView) bindings[5];
        this.subtitleText2.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (1 == variableId) {
            handler = (BsLevel) value;
            synchronized (this) {
                // The bits are OR-ed, so a full rebind (2) that is still pending is kept alongside
                // bit 1.
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0l;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setVariable during binding sets
            // new bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BsLevel chartEntry = handler;

        String valueText = null, unitText = null, entryTitle = null;
        String entrySubtitle = null;
        int iconRes = 0;

        // Mask 3 covers a new entry (1) or a full rebind (2). For example, flags of 2 after
        // construction give j2 = 2, so all five views are written even when no entry is set.
        long j2 = j & 3;

        if (j2 != 0) {
            // With no entry, iconRes stays 0 and both texts stay null, and the writes below apply
            // those values.
            if (chartEntry != null) {
                entrySubtitle = chartEntry.detail();
                entryTitle = chartEntry.label();
                iconRes = chartEntry.iconRes;
            }
        }

        if (j2 != 0) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleText, entryTitle);
            TextViewBindingAdapter.setText(this.subtitleText2, entrySubtitle);
            // unitText and valueText are never assigned, so titleView and valueView always receive
            // null.
            TextViewBindingAdapter.setText(this.titleView, unitText);
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
