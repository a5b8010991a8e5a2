/*
 * Binds one selectable language label, where the root view is itself the TextView showing the
 * bound SelectableItem's text and selected state. Variable 4 holds the LanguageSettingsModel and
 * marks 0x1, and variable 3 holds the item and marks 0x2. invalidateAll marks 0x4, the only bit
 * that attaches the click listener. A click writes the choice into the model and republishes the
 * model's language list so that its observers are notified.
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

import java.util.List;

import common.AppContext;
import app.health.viewmodel.LanguageSettingsModel;
import types.ItemText;
import types.SelectableItem;

public final class SelectableLabelBinding extends PlainBinding implements ClickListener.ClickHandler {
    @Nullable
    public final ClickListener selectListener;
    public long dirtyFlags;
    @NonNull
    public final TextView labelView;

    public SelectableLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot is enough, because the root view is the label itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SelectableLabelBinding(final DataBindingComponent bindingComponent, final View root, Object[] mapBindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1L;
        this.labelView = (TextView)mapBindings[0];
        this.labelView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Uses source id 1. The listener is created before invalidateAll, so the first full rebind
        // has it to attach.
        this.selectListener = new ClickListener((ClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object boundValue) {
        // Id 4 is the model and id 3 is the item. Any other id returns false without changing
        // state.
        if (4 == variableId) {
            this.firstData = (LanguageSettingsModel)boundValue;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.secondData = (SelectableItem)boundValue;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object object, final int variableId) {
        return false;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Both variables are read at click time, so the listener attached once still acts on the
        // latest model and item. With no model bound, the click does nothing.
        final LanguageSettingsModel firstData = (LanguageSettingsModel)this.firstData;
        final SelectableItem selectedItem = (SelectableItem)this.secondData;
        if (firstData != null) {
            firstData.selectedLanguage = selectedItem;
            // Only when showBack is set does the click also apply the language and reset the title
            // to the language_title string.
            if (firstData.showBack) {
                firstData.setLanguage(selectedItem.text);
                final androidx.lifecycle.MutableLiveData<String> titleLiveData = firstData.titleLiveData;
                titleLiveData.setValue(AppContext.getString(R.string.language_title));
            }
            final List<SelectableItem> value = firstData.languagesLiveData.getValue();
            // The list is changed in place and then set again; that setValue call is what notifies
            // observers of the new selected flags.
            if (value != null) {
                // Mark only the entry sharing the chosen item's text as selected.
                for (final SelectableItem selectableItem : value) {
                    // The comparison uses ==, so an entry holding a different ItemText object
                    // stays unselected even if its label matches.
                    selectableItem.selected = selectedItem.text == selectableItem.text;
                }
                ((androidx.lifecycle.MutableLiveData)firstData.languagesLiveData).setValue(value);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        final SelectableItem selectedItem = (SelectableItem)this.secondData;
        String label = null;
        // Mask 0x6 means an item change or a full rebind refreshes the text and selection, while a
        // model change alone (0x1) changes no view. For example, binding a new item sets 0x2; 0x2
        // & 0x6 is nonzero, so the item's label and selected flag are applied.
        final long itemDirty = dirtyFlags & 0x6L;
        if (itemDirty != 0x0L) {
            ItemText text;
            if (selectedItem != null) {
                selected = selectedItem.selected;
                text = selectedItem.text;
            }
            else {
                text = null;
            }
            // A null item or null text leaves the label null and selected false.
            if (text != null) {
                label = text.label;
            }
        }
        if (itemDirty != 0x0L) {
            this.labelView.setSelected(selected);
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.labelView.setOnClickListener((View.OnClickListener)this.selectListener);
        }
    }
}
