/*
 * Binds a title TextView and a subtitle TextView to a TitleItemState set through variable id 3.
 * setVariable marks bit 0 and invalidateAll marks bit 1, both inside mask 0x3. executeBindings
 * then copies the title and text into the views and hides the title view when its text is empty.
 * Nothing is observed, so later edits to the state appear only after setVariable or invalidateAll.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import records.TitleItemState;

public final class TitleSubtitleBinding extends ItemBindingBase {

	public long dirtyFlags = -0x1L;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final TextView titleView;

	public TitleSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}
	private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, bindingComponent);
		((LinearLayout) bindings[0]).setTag(null);
		// Slot 0 is the LinearLayout root, and slots 1 and 2 are the title and subtitle views.
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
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
		if (3 == variableId) {
			this.itemState = (TitleItemState) variable;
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
			// Flags are taken and cleared under the lock, so a concurrent setVariable sets bits
			// for the next pass instead of being lost.
			this.dirtyFlags = 0;
		}
		String stringTitleText = null;
		int titleVisibility = 0;
		String stringSubtitleText = null;
		TitleItemState ItemState = (TitleItemState) this.itemState;
		boolean stringTitleTextIsEmpty = false;

		if ((dirtyFlags & 0x3L) != 0) {
				// With a null state both texts stay null and stringTitleTextIsEmpty stays false,
				// so the title view is shown with no text.
				if (ItemState != null) {
					// read ItemState.title
					stringTitleText = ItemState.title;
					// read ItemState.text
					stringSubtitleText = ItemState.text;
					// read ItemState.title.empty
					stringTitleTextIsEmpty = stringTitleText.isEmpty();
				}
			if ((dirtyFlags & 0x3L) != 0) {
				if(stringTitleTextIsEmpty) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}

				// hide the title view when the title is empty
				titleVisibility = stringTitleTextIsEmpty ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, stringTitleText);
			this.titleView.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(this.subtitleView, stringSubtitleText);
		}
	}
}
