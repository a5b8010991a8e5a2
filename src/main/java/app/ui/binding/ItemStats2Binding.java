/*
 * Binds a layout whose root is a ConstraintLayout holding six views that are found by id. Five of
 * them are passed as text views to FiveTextBinding. No expression is bound, so the dirty flag is
 * the only state: invalidateAll sets it, and executeBindings only clears it.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemStats2Binding extends FiveTextBinding {
   /**
    * Maps each view id to a slot in the array that mapBindings fills. Slot 0 stays free for the
    * root, so the ids take slots 1 to 6.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so a pending bind is reported even before the constructor's
    * invalidateAll replaces it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.fifth_text, 1);
      sViewsWithIds.put(R.id.fourth_text, 2);
      sViewsWithIds.put(R.id.first_text, 3);
      sViewsWithIds.put(R.id.second_text, 4);
      sViewsWithIds.put(R.id.fifth_view, 5);
      sViewsWithIds.put(R.id.third_text, 6);
   }

   public ItemStats2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots are the root at 0 plus the six id-mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private ItemStats2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Using the id table, slots 3, 4, 6, 2 and 1 are first_text, second_text, third_text,
      // fourth_text and fifth_text. The base class therefore gets them in reading order. Slot 5,
      // fifth_view, is not passed to it.
      super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
      TextView thirdView = (TextView) bindings[3];
      TextView fourthView = (TextView) bindings[4];
      TextView sixthView = (TextView) bindings[6];
      TextView secondView = (TextView) bindings[2];
      TextView firstView = (TextView) bindings[1];
      TextView fifthView = (TextView) bindings[5];
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
