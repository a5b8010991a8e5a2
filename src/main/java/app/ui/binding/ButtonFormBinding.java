/*
 * Binds a form layout by finding its views once and passing four of them to FormBinding; it
 * declares no variables and observes nothing. The constructor calls invalidateAll, which schedules
 * a pass whose executeBindings only clears dirtyFlags, so hasPendingBindings is true from
 * construction until that pass runs.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ButtonFormBinding extends FormBinding {

	public long dirtyFlags = -0x1L;
	@Nullable
	public static final SparseIntArray viewIndexMap;
	static {
		// Maps view ids to slots in the array mapBindings returns; slot 0 is the root, which is
		// why 6 slots are requested for these five ids.
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.primaryInput, 1);
		viewIndexMap.put(R.id.destinationLabel, 2);
		viewIndexMap.put(R.id.secondaryButton, 3);
		viewIndexMap.put(R.id.destinationInput, 4);
		viewIndexMap.put(R.id.primaryButton, 5);
	}
	public ButtonFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
	}
	private ButtonFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts fix the widget types the layout must use: slots 4 and 5 as AppCompatButton, 2
		// as AppCompatEditText and 3 as AppCompatTextView; any other type throws
		// ClassCastException here.
		super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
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
			return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
