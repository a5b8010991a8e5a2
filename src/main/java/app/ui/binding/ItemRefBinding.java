/*
 * Binds one TextView to a TextItemState. setVariable with id 3 stores the state and sets dirty bit
 * 0, and executeBindings copies the state's text and selected flag onto the view. invalidateAll
 * sets bit 1 instead; both bits fall in mask 0x3, so either path refreshes the view. Nothing is
 * observed, so changes to the state's fields show only after setVariable or invalidateAll.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import state.TextItemState;

public final class ItemRefBinding extends ItemBindingBase {

	public long dirtyFlags = -0x1L;
	@NonNull
	public final TextView textView;

	public ItemRefBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}
	private ItemRefBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, bindingComponent);
		// The layout's root is the TextView itself, held in slot 0.
		this.textView = (TextView) bindings[0];
		this.textView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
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
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id returns false, so the binding reports it as not handled.
		if (3 == variableId) {
			this.itemState = (TextItemState) variable;
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(3);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String stringTextText = null;
		boolean itemStateIsActive = false;
		TextItemState ItemState = (TextItemState) this.itemState;

		if ((dirtyFlags & 0x3L) != 0) {
				// A null state leaves the text null and selected false, so the view is cleared and
				// deselected rather than left with its old values.
				if (ItemState != null) {
					// read ItemState.text
					stringTextText = ItemState.text;
					// read ItemState.selected
					itemStateIsActive = ItemState.selected;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.textView.setSelected(itemStateIsActive);
			TextViewBindingAdapter.setText(this.textView, stringTextText);
		}
	}
}
