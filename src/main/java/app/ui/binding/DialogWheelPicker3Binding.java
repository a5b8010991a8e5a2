package app.ui.binding;

import com.health.app.obvalin.R;
import app.model.ListItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

/**
 * Binds two checkboxes to a ListItem; the wheel, button and layout views are only
 * mapped. Bit 1 marks a new model and bit 2 a full rebind.
 */
public final class DialogWheelPicker3Binding extends WheelBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Ids map to slots 3 to 16 and slots 0 to 2 come from tagged views, so mapBindings needs
        // 17 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 3);
        viewIdMap.put(R.id.body_text, 4);
        viewIdMap.put(R.id.cancel_button, 5);
        viewIdMap.put(R.id.view_2f8, 6);
        viewIdMap.put(R.id.repeat_wheel, 7);
        viewIdMap.put(R.id.view_2f4, 8);
        viewIdMap.put(R.id.hour_wheel, 9);
        viewIdMap.put(R.id.extra_text, 10);
        viewIdMap.put(R.id.view_2f5, 11);
        viewIdMap.put(R.id.minute_wheel, 12);
        viewIdMap.put(R.id.repeat_container, 13);
        viewIdMap.put(R.id.repeat_toggle, 14);
        viewIdMap.put(R.id.action_button_2, 15);
        viewIdMap.put(R.id.confirm_button_2, 16);
    }
    public long dirtyFlags = -1L;

    public DialogWheelPicker3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the layout is mapped only once
    private DialogWheelPicker3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base constructor takes views by slot, not in id order: 15, 1, 2, 13, 14, 16, 5, 9,
        // 12, 7.
        super(bindingComponent, root, (AppCompatButton) bindings[15], (AppCompatCheckBox) bindings[1], (AppCompatCheckBox) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (AppCompatButton) bindings[16], (AppCompatTextView) bindings[5], (HealthMateProWheelView) bindings[9], (HealthMateProWheelView) bindings[12], (HealthMateProWheelView) bindings[7]);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void bindItem(@Nullable ListItem summaryItem) {
        this.summaryItem = summaryItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Property id 3 matches the id that setVariable routes to bindItem.
        notifyPropertyChanged(3);
        requestRebind();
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
            // Bit 2 alone passes the 3 mask, so the checkboxes are written on the first pass even
            // without a model.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem item = this.summaryItem;

        boolean boolean1 = false;
        boolean boolean2 = false;

        long j = 3 & dirtyFlags2;

        if (j != 0) {
            if (item != null) {
                // boolean1 holds sound and boolean2 holds vibrate; each goes to its
                // matching checkbox below. A null item leaves both boxes unchecked.
                boolean1 = item.sound;
                boolean2 = item.vibrate;
            }
        }

        if (j != 0) {
            this.firstCheckBox.setChecked(boolean2);
            this.secondCheckBox.setChecked(boolean1);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Goes through bindItem so the dirty bit and change notification are set in one place.
        if (3 == variableId) {
            bindItem((ListItem) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
