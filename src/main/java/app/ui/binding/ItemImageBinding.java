/*
 * Binds a list row to a BodyProfile and a BPNoteModel. setVariable stores either one and sets its
 * dirty bit, and executeBindings fills the icon and three text views from the profile's BMI,
 * category and measurement date. A click on the row writes the profile into the model's
 * selectedRecordLive. Bit 0x1 marks a new record item, 0x2 a new view state and 0x4 a full rebind;
 * no LiveData is observed, so onFieldChange always returns false.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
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

import app.health.viewmodel.BPNoteModel;
import app.model.BodyProfile;
import util.ChartUtils;
import metrics.ImageInfo;
import strings.StringDecoder;

public final class ItemImageBinding extends RecordItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before the first
     * pass.
     */
    public long dirtyFlags = -1L;

    static {
        // Gives measurement_status, which has no binding expression, slot 5 of the six-slot array.
        // Slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(com.health.app.obvalin.R.id.measurement_status, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ClickListener clickListener;

    public ItemImageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemImageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[4], (AppCompatTextView) bindings[2], (TextView) bindings[3]);
        iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        labelView.setTag(null);
        valueView.setTag(null);
        unitView.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the full-rebind pass can attach it to rootLayout. The id
        // 1 is the sourceId handed back to onClick, which does not read it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Id 4 stores the record item and id 3 stores the view state. Any other id returns false
        // without changing anything.
        if (4 == variableId) {
            this.recordItem = (BPNoteModel) variable;
            synchronized(this) {
                // Bit 0x1 lies outside the 0x6 mask, so a new record item alone rebinds no view.
                // onClick reads recordItem at tap time.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.viewState = (BodyProfile) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float viewStateBmi = 0.0f;
        int iconViewIntegerValueOfViewStateBmiCategoryIconRes = 0;
        BodyProfile viewState = this.viewState;
        String bmiCategoryLabel = null;
        String viewStateMeasuredAt = null;
        String viewStateBmiString = null;
        // A new view state (0x2) or a full rebind (0x4) recomputes every profile-derived value.
        long viewStateFlags = dirtyFlags & 0x6L;

        if (viewStateFlags != 0L) {
            ImageInfo viewStateBmiCategory = null;
            // With a null view state, the BMI stays 0.0, so unitView shows "0.0", the icon
            // resource is 0, and the date and category label are null.
            if(viewState != null) {
                viewStateBmi = viewState.bmi();
                viewStateMeasuredAt = ChartUtils.formatDate(viewState.measuredAt, StringDecoder.decode(""));
                viewStateBmiCategory = viewState.bmiCategory();
            }
            viewStateBmiString = String.valueOf(viewStateBmi);
            // A null category keeps the icon resource at 0 and the label null even when a profile
            // is present.
            if(viewStateBmiCategory != null) {
                iconViewIntegerValueOfViewStateBmiCategoryIconRes = viewStateBmiCategory.iconRes();
                bmiCategoryLabel = viewStateBmiCategory.label();
            }
        }
        if (viewStateFlags != 0L) {
            this.iconView.setImageResource(iconViewIntegerValueOfViewStateBmiCategoryIconRes);
            TextViewBindingAdapter.setText(this.labelView, viewStateMeasuredAt);
            TextViewBindingAdapter.setText(this.valueView, bmiCategoryLabel);
            TextViewBindingAdapter.setText(this.unitView, viewStateBmiString);
        }
        // The listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        BPNoteModel recordItem = this.recordItem;
        BodyProfile viewState = this.viewState;
        // Without a record item the click does nothing. Otherwise the current view state, which
        // may be null, is set on selectedRecordLive.
        boolean recordItemJavaLangObjectNull = recordItem != null;
        if (recordItemJavaLangObjectNull) {
            recordItem.selectedRecordLive.setValue(viewState);
        }
    }
}
