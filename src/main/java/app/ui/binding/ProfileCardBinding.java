/*
 * Binds a BsLevel and a BsRecord to an icon and four text views in a card, and on a tap opens
 * BSRecordScreen through Navigator if a BSHistoryModel summary is set. Each setter stores its
 * value, sets its own bit in mDirtyFlags (1 item, 2 summary, 4 detail) and requests a rebind,
 * while invalidateAll sets bit 8. executeBindings takes and clears the bits under the object lock
 * and updates only the views whose inputs changed, so setters may be called in any order before
 * the rebind runs.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.view.page.BSRecordScreen;

import chart.ChartMath;
import util.ChartUtils;
import chart.BsLevel;
import app.model.BsRecord;
import app.base.Navigator;
import strings.StringDecoder;
import app.health.viewmodel.BSHistoryModel;

public final class ProfileCardBinding extends ProfileCardBaseBinding implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener mCallback;
    /**
     * Bit set of inputs changed since the last executeBindings; after construction it is read and
     * written only inside synchronized(this), so a setter racing a rebind is either in the
     * snapshot or kept for the next pass.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the arrow view is found by id, at slot 6; slots 0 to 5 are found through layout
        // tags, which is why the constructor clears those tags.
        sparseIntArray.put(R.id.arrow_view, 6);
    }

    public ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[5], (AppCompatTextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll narrows it to 8, so the first
        // executeBindings sets the views and installs the click listener.
        this.mDirtyFlags = -1;
        this.iconView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.valueView.setTag((Object) null);
        this.unitView.setTag((Object) null);
        // Lets DataBindingUtil.getBinding recover this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as the flag in onClick, which ignores it.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id routes to the setter whose notifyPropertyChanged uses the same id; any other id
        // returns false to tell the caller this layout has no such variable.
        if (1 == variableId) {
            setItemHandler((BsLevel) variable);
        } else if (4 == variableId) {
            setSummary((BSHistoryModel) variable);
        } else if (3 == variableId) {
            setDetailHandler((BsRecord) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setItemHandler(@Nullable BsLevel itemHandler) {
        this.itemHandler = itemHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int flag) {
        BSHistoryModel summary = this.summary;
        BsRecord row = this.detailHandler;
        // With no summary the tap does nothing; a null detailHandler is still passed on as the
        // extra.
        if (summary != null) {
            Intent value = new Intent();
            // The key comes from StringDecoder, so the receiving screen has to read the row under
            // that same key.
            value.putExtra(StringDecoder.decode(""), row);
            Navigator.navigate(summary, value, BSRecordScreen.class, 4);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int iconRes;
        String unitText;
        String titleText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitleText = null;
        BsLevel record = this.itemHandler;
        String valueText = null;
        // Mask 13 is bits 1, 4 and 8, so a summary change alone (bit 2) leaves the views
        // untouched, since only onClick uses the summary. With a null item the views are still
        // rewritten, with icon 0 and null texts, which blanks the card.
        if ((dirtyFlags & 13) == 0 || record == null) {
            titleText = null;
            iconRes = 0;
            unitText = null;
        } else {
            BsRecord reading = this.detailHandler;
            // With an item but no reading, title, subtitle and icon are shown while value and unit
            // are set to null.
            unitText = reading != null ? ChartMath.unitOf(reading.unit).label() : null;
            titleText = record.label();
            valueText = reading != null ? String.valueOf(ChartUtils.round(reading.value)) : null;
            subtitleText = record.detail();
            iconRes = record.iconRes;
        }
        // Example: after only setDetailHandler the flags are 4, and 4 & 13 is 4, so all five views
        // are set again from the current item and reading.
        if ((dirtyFlags & 13) != 0) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.valueView, valueText);
            TextViewBindingAdapter.setText(this.unitView, unitText);
        }
        // Only invalidateAll sets bit 8, so the listener is attached after construction or a full
        // invalidate, not on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void setSummary(@Nullable BSHistoryModel summary) {
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setDetailHandler(@Nullable BsRecord detailHandler) {
        this.detailHandler = detailHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this path never marks anything dirty.
        return false;
    }
}
