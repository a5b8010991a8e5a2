/*
 * Fills four text views from a BodyMetrics condition and an UnlockViewModel. The title gets the
 * unit label, and the subtitle, value and label views get the low, middle and high bounds, each
 * formatted with the view model's count. Either setVariable call or invalidateAll sets the single
 * dirty bit, so every pass rewrites all four views. Nothing appears until both variables are set.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.health.viewmodel.UnlockViewModel;
import com.health.app.obvalin.R;
import app.model.BodyMetrics;

/** The item_unlock layout's binding: a blood-sugar condition's name and its low, middle and high bounds in the screen's unit. */
public final class ItemUnlockBinding extends BaseTextBinding {
    public long mDirtyFlags = -1L;

    public ItemUnlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five text views at 1 to 5. No id table is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemUnlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // The root's tag is cleared once mapping is done, and the next line tags it with this
        // binding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 carries the BodyMetrics and id 4 the UnlockViewModel. Any other id is refused with
        // false.
        if (3 == variableId) {
            this.viewModel = (BodyMetrics) variable;
        } else if (4 == variableId) {
            this.activity = (UnlockViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Only bit 1 is ever used, so assignment and OR give the same result.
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
        BodyMetrics condition = this.viewModel;
        UnlockViewModel screen = this.activity;
        // If either variable is still null, the views keep whatever text they already showed.
        if (condition != null && screen != null) {
            TextViewBindingAdapter.setText(title, condition.getUnitLabel());
            // The three bounds are each formatted with the same count, so the subtitle, value and
            // label views always match one another.
            TextViewBindingAdapter.setText(subtitle, condition.formatLow(screen.count));
            TextViewBindingAdapter.setText(value, condition.formatMid(screen.count));
            TextViewBindingAdapter.setText(label, condition.formatHigh(screen.count));
        }
    }
}
