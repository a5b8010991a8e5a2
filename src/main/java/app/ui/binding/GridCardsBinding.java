/*
 * Binds a grid of cards by finding 32 views once and handing seven of them, one AppCompatButton
 * and six ConstraintLayouts, to GridBindingBase. No variables are declared and nothing is
 * observed, so invalidateAll only schedules a pass and executeBindings only clears dirtyFlags.
 * hasPendingBindings stays true from construction until that first pass runs.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class GridCardsBinding extends GridBindingBase {

	public long dirtyFlags = -0x1L;
	@Nullable
	public static final SparseIntArray viewIndexMap;
	static {
		// Each id maps to a slot of the array mapBindings builds. Slot 0 is the root, which is why
		// 33 slots are requested for 32 ids; adding a view needs a new slot here and a larger
		// count below.
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.primary1Title, 1);
		viewIndexMap.put(R.id.primary1Button, 2);
		viewIndexMap.put(R.id.primary1Card, 3);
		viewIndexMap.put(R.id.primary1Label, 4);
		viewIndexMap.put(R.id.primary1Value, 5);
		viewIndexMap.put(R.id.primary1Info, 6);
		viewIndexMap.put(R.id.primary2Button, 7);
		viewIndexMap.put(R.id.primary2Card, 8);
		viewIndexMap.put(R.id.primary2Label, 9);
		viewIndexMap.put(R.id.primary2Value, 10);
		viewIndexMap.put(R.id.primary2Info, 11);
		viewIndexMap.put(R.id.primary3Button, 12);
		viewIndexMap.put(R.id.primary3Card, 13);
		viewIndexMap.put(R.id.primary3Label, 14);
		viewIndexMap.put(R.id.primary3Value, 15);
		viewIndexMap.put(R.id.primary3Info, 16);
		viewIndexMap.put(R.id.secondary1Button, 17);
		viewIndexMap.put(R.id.secondary1Card, 18);
		viewIndexMap.put(R.id.secondary1Label, 19);
		viewIndexMap.put(R.id.secondary1Value, 20);
		viewIndexMap.put(R.id.secondary1Info, 21);
		viewIndexMap.put(R.id.secondary2Button, 22);
		viewIndexMap.put(R.id.secondary2Card, 23);
		viewIndexMap.put(R.id.secondary2Label, 24);
		viewIndexMap.put(R.id.secondary2Value, 25);
		viewIndexMap.put(R.id.secondary2Info, 26);
		viewIndexMap.put(R.id.secondary3Button, 27);
		viewIndexMap.put(R.id.secondary3Card, 28);
		viewIndexMap.put(R.id.secondary3Label, 29);
		viewIndexMap.put(R.id.secondary3Value, 30);
		viewIndexMap.put(R.id.secondary3Info, 31);
		viewIndexMap.put(R.id.myHealth1Button, 32);
	}
	public GridCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIndexMap));
	}
	private GridCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The layout must have an AppCompatButton in slot 32 and ConstraintLayouts in slots 2, 7,
		// 12, 17, 22 and 27, or these casts throw ClassCastException.
		super(bindingComponent, root, (AppCompatButton) bindings[32], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[27]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Storing this binding in the root's dataBinding tag lets later lookups on the root view
		// return this instance.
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
			// Returns true for every id and keeps nothing, since the layout binds no values.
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
