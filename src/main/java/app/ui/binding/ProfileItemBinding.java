/*
 * Shows a BodyProfile's BMI category as an icon and a label. setVariable or invalidateAll sets the
 * one dirty bit. executeBindings clears it, then asks the profile for its category and writes both
 * views from it.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.BodyProfile;
import com.health.app.obvalin.R;
import metrics.ImageInfo;

/** The item_profile layout's binding: a BMI record's category icon and name. */
public final class ProfileItemBinding extends AbstractImageTextBinding {
    public long mDirtyFlags = -1L;

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // Id 3 is the only variable accepted. Any other id returns false and leaves the flag
            // unchanged.
            this.mViewState = (BodyProfile) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // A single bit is used, so assignment sets it whether or not a pass is already
            // pending.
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
        BodyProfile profile = this.mViewState;
        // With no profile set, the image and text keep what they last showed.
        if (profile != null) {
            // The category is fetched once, so the icon and the label always come from the same
            // result.
            ImageInfo category = profile.bmiCategory();
            imageView.setImageResource(category.iconRes());
            TextViewBindingAdapter.setText(labelView, category.label());
        }
    }
}
