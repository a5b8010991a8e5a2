/*
 * Shows a SummaryItem as a label, a unit name and a numeric value converted for that unit and
 * rounded. setVariable stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings rebuilds all three strings whenever either bit is set. The unit text and the
 * value both come from the item's unit through ChartMath, and with no item all three texts are set
 * to null.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import ui.SummaryItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ValueListBinding extends ThreeTextBinding {
    /**
     * Bits: 1 item set, 2 invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ValueListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ValueListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 3 and 2 go to the parent's three text views in its constructor order; slot 0 is
        // the root.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 3 is the item; any other id returns false.
        if (3 != i) {
            return false;
        }
        this.viewModel = (SummaryItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String label;
        String unitText;
        String valueText;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SummaryItem measurement = this.viewModel;
        // Mask 3 covers both bits. For example, flags 1 after a new item give dirty 1, and the
        // texts are rebuilt.
        long dirty = mDirtyFlags & 3;
        if (dirty == 0 || measurement == null) {
            label = null;
            unitText = null;
            valueText = null;
        } else {
            unitText = chart.ChartMath.unitOf(measurement.unit).label();
            label = measurement.label;
            // The value is converted for the item's unit with a null third argument, then rounded
            // by ChartUtils and turned into text with String.valueOf.
            float converted = chart.ChartMath.convert(measurement.unit, measurement.value, null);
            valueText = String.valueOf(util.ChartUtils.round(converted));
        }
        if (dirty != 0) {
            // The label goes to firstText, the unit to secondText and the value to thirdText.
            TextViewBindingAdapter.setText(this.firstText, label);
            TextViewBindingAdapter.setText(this.secondText, unitText);
            TextViewBindingAdapter.setText(this.thirdText, valueText);
        }
    }
}
