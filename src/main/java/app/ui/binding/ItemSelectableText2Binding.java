/*
 * Binds one selectable option row: label shows an OptionItem's title and selected state, and
 * clicking it makes that option the single selected entry in the OptionsViewModel's modeItems
 * list. setVariable stores the view model (bit 1) or the item (bit 2). executeBindings redraws the
 * label only for the item or full-rebind bits. It attaches mCallback31 only on the full-rebind bit
 * 4, which invalidateAll sets from the constructor.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.health.viewmodel.OptionsViewModel;
import kotlin.jvm.internal.Intrinsics;
import options.OptionItem;
import kotlin.Unit;

import java.util.List;

public final class ItemSelectableText2Binding extends TitleBinding implements ClickListener.ClickHandler {

    public long dirtyFlags = -1L;
    @Nullable
    public final ClickListener mCallback31;

    public ItemSelectableText2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout's only bound view, at index 0, becomes label, so no id map is passed.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback31 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (4 == variableId) {
            viewModel = (OptionsViewModel) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (3 == variableId) {
            item = (OptionItem) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        OptionsViewModel viewModel = this.viewModel;
        OptionItem item = this.item;

        boolean bindingNotNull = (viewModel != null);
        if (bindingNotNull) {
            // Clicking an option that is already selected changes nothing.
            if (!item.selected) {
                // loadItems receives the option's type before the selection flags are updated.
                viewModel.loadItems(item.type);

                OptionItem clickedItem = item;
                List<OptionItem> items;
                items = viewModel.modeItems.getValue();

                if (items != null) {
                    // Only the clicked option stays selected
                    for (OptionItem option : items) {
                        // Intrinsics.areEqual is a null-safe equals. For example, with A selected
                        // among A, B and C, clicking C sets A and B to false and C to true.
                        boolean isSelected = Intrinsics.areEqual(option, clickedItem);
                        option.selected = isSelected;
                    }

                    List<OptionItem> newList = items;
                    // Setting the same list back makes modeItems notify its observers of the
                    // changed flags. setValue needs the main thread, which is where click handling
                    // runs.
                    viewModel.modeItems.setValue(newList);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionItem item = this.item;

        boolean boolean1 = false;
        String stringValue = null;

        // Mask 6 is the item (2) or a full rebind (4). A view-model change alone (1) redraws
        // nothing, because the label reads only the item.
        long j = 6 & dirtyFlags;

        if (j != 0) {
            // A null item leaves the label with null text and unselected.
            if (item != null) {
                boolean1 = item.selected;
                stringValue = item.title;
            }
        }

        if (j != 0) {
            this.label.setSelected(boolean1);
            TextViewBindingAdapter.setText(this.label, stringValue);
        }
        if ((dirtyFlags & 4) != 0) {
            this.label.setOnClickListener(this.mCallback31);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
