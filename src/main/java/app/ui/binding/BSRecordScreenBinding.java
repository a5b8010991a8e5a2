/*
 * Binds one blood-sugar list row. A BsLevel handler fills the icon and four text views, BsRecord
 * details supply the formatted reading, and a tap on the root layout opens BSRecordScreen. Each
 * setter sets a bit in mDirtyFlags and requests a rebind, and executeBindings takes and clears the
 * bits under the lock before writing views. The BSHistoryModel item sets bit 2, which no view
 * reads; only onClick uses it.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import chart.ChartMath;

import chart.BsLevel;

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
import androidx.databinding.ViewDataBinding;

import app.base.Navigator;
import app.health.viewmodel.BSHistoryModel;
import app.model.BsRecord;
import strings.StringDecoder;
import com.health.app.obvalin.view.page.BSRecordScreen;

public final class BSRecordScreenBinding extends DetailHeaderBinding implements ClickListener.ClickHandler {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ClickListener mCallback;
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only arrow_view is found by id. mapBindings puts it at index 6, after the tagged views
        // at 0 to 5, so the array length is 7.
        sViewsWithIds.put(R.id.arrow_view, 6);
    }

    public BSRecordScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private BSRecordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, (AppCompatImageView) objArray[1], (TextView) objArray[5], (AppCompatTextView) objArray[2], (TextView) objArray[4], (TextView) objArray[3]);
        this.mDirtyFlags = -1;
        AppCompatImageView extraImage = (AppCompatImageView) objArray[6];
        this.avatarImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1; onClick does not read it.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Ids 1, 4 and 3 map to the handler, the item and the details. The item and details are
        // set inline, with the same bit-then-rebind steps the handler setter uses.
        if (1 == variableId) {
            setClickHandler((BsLevel) obj);
        } else if (4 == variableId) {
            this.item = (BSHistoryModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (3 != variableId) {
            return false;
        } else {
            this.details = (BsRecord) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void setClickHandler(@Nullable BsLevel handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 1 here matches the handler id in setVariable.
        notifyPropertyChanged(1);
        requestRebind();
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
            // 8 alone forces a full pass because both masks in executeBindings include bit 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        BSHistoryModel historyViewModel = this.item;
        BsRecord bsRecord = this.details;
        // Without an item a tap does nothing.
        boolean z = historyViewModel != null;
        if (z) {
            historyViewModel.getClass();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), bsRecord);
            // The Intent carries the details under the key from StringDecoder; the target class
            // and the value 4 go to Navigator with the item.
            Navigator.navigate(historyViewModel, intent, BSRecordScreen.class, 4);
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        String subtitle;
        long j;
        String str3;
        int iconRes;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BsLevel chartEntry2 = this.handler;
        // bit 1: handler changed, bit 4: details changed, bit 8: first binding
        if ((j & 13) == 0 || chartEntry2 == null) {
            str3 = null;
            str = null;
            str2 = null;
            subtitle = null;
            iconRes = 0;
        } else {
            str3 = chartEntry2.label();
            // The same label fills both nameText and actionText.
            str = chartEntry2.label();
            // When details are present, their value and unit go through ChartMath.format for the
            // status text; otherwise it stays null.
            str2 = this.details != null ? ChartMath.format(this.details.value, this.details.unit) : null;
            subtitle = chartEntry2.detail();
            iconRes = chartEntry2.iconRes;
        }
        if ((j & 13) != 0) {
            this.avatarImage.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.nameText, str);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.statusText, str2);
            TextViewBindingAdapter.setText(this.actionText, str3);
        }
        if ((j & 8) != 0) {
            // Set only on a full pass, since mCallback never changes.
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
