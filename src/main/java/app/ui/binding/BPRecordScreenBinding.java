/*
 * Binds one blood-pressure list row. A PressureLevel handler fills the inherited icon and action
 * text, ScheduleEntry details fill three text views, and a tap on the root layout opens
 * BPRecordScreen. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. Bit 2 marks the PagedRecordModel item, which no view shows and only
 * onClick reads.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import state.PressureLevel;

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
import app.health.viewmodel.PagedRecordModel;
import app.model.ScheduleEntry;
import strings.StringDecoder;
import com.health.app.obvalin.view.page.BPRecordScreen;

public final class BPRecordScreenBinding extends ProfileBinding implements ClickListener.ClickHandler {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ClickListener mCallback;
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // mapBindings puts the views found by these ids at indexes 6 and 7, after the six tagged
        // views at 0 to 5.
        sparseIntArray.put(R.id.arrow_view, 6);
        sViewsWithIds.put(R.id.count, 7);
    }

    public BPRecordScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the length of the view array, so it must exceed the largest index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private BPRecordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, (AppCompatImageView) objArray[1], (TextView) objArray[4], (TextView) objArray[5], (TextView) objArray[3], (AppCompatTextView) objArray[2]);
        this.mDirtyFlags = -1;
        AppCompatImageView extraImage = (AppCompatImageView) objArray[6];
        TextView extraText = (TextView) objArray[7];
        // Clearing each tag removes the marker data binding used to find the view.
        this.avatarImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // One ClickListener with source id 1 sends root taps back to onClick.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable id 2 maps to the handler, 4 to the item and 3 to the details; any other id
        // returns false to show it was not used.
        if (2 == variableId) {
            setClickHandler((PressureLevel) obj);
        } else if (4 == variableId) {
            setItem((PagedRecordModel) obj);
        } else if (3 != variableId) {
            return false;
        } else {
            setDetails((ScheduleEntry) obj);
        }
        return true;
    }

    @Override
    public final void setClickHandler(@Nullable PressureLevel handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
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
            // 8 alone forces a full pass because every mask in executeBindings includes bit 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        PagedRecordModel actionModel = this.item;
        ScheduleEntry detailModel = this.details;
        // Without an item nothing happens; the details go into the Intent as they are, even when
        // null.
        boolean z = actionModel != null;
        if (z) {
            actionModel.getClass();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), detailModel);
            // The item, the Intent carrying the details under the key from StringDecoder, the
            // target class and the value 4 go to Navigator.
            Navigator.navigate(actionModel, intent, BPRecordScreen.class, 4);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs after this point
            // keeps its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        PressureLevel itemInfo = this.handler;
        ScheduleEntry detailModel = this.details;
        // bit 1: handler, bit 4: details, bit 8: first binding
        String str2;
        int i2;
        // Mask 9 means the handler changed or a full pass is due. A null handler gives icon
        // resource 0 and a null action text.
        if ((j & 9) != 0 && itemInfo != null) {
            str2 = itemInfo.label();
            i2 = itemInfo.iconRes;
        } else {
            str2 = null;
            i2 = 0;
        }
        String str4 = null;
        String valueOf = null;
        String str = null;
        // Mask 12 means the details changed or a full pass is due. For example, diastolic 80 and
        // systolic 120 put "80" in nameText and "120" in statusText. With null details both show
        // "0" and the subtitle is null.
        if ((j & 12) != 0) {
            int i = 0;
            int day = 0;
            if (detailModel != null) {
                str4 = detailModel.describe();
                i = detailModel.diastolic;
                day = detailModel.systolic;
            }
            valueOf = String.valueOf(i);
            str = String.valueOf(day);
        }
        if ((9 & j) != 0) {
            this.avatarImage.setImageResource(i2);
            TextViewBindingAdapter.setText(this.actionText, str2);
        }
        if ((j & 8) != 0) {
            // Set only on a full pass, since mCallback never changes.
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((12 & j) != 0) {
            TextViewBindingAdapter.setText(this.nameText, valueOf);
            TextViewBindingAdapter.setText(this.subtitleText, str4);
            TextViewBindingAdapter.setText(this.statusText, str);
        }
    }

    @Override
    public final void setItem(@Nullable PagedRecordModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setDetails(@Nullable ScheduleEntry details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
