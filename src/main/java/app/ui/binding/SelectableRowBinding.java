/*
 * Binds a selectable row, a root LinearLayout and a label TextView, to a SelectableItem variable.
 * setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock, then copies the item's selected state onto the layout
 * and its text's label into the TextView.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import types.ItemText;
import types.SelectableItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class SelectableRowBinding extends BaseSelectableBinding {
   public long dirtyFlags;
   @NonNull
   public final LinearLayout rootLayout;

   public SelectableRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   private SelectableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.label.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled;
      // Only variable id 3 is accepted. The value is cast to SelectableItem, so a value of another
      // type throws ClassCastException, and any other id returns false.
      if (3 == variableId) {
         this.item = (SelectableItem)value;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(3);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean selected = false;
      SelectableItem item = this.item;
      String text = null;
      // Mask 3 covers both the item bit and the invalidateAll bit. After construction flags is 2,
      // and after an item is set it is 3; either way the views are updated.
      long itemDirty = flags & 3L;
      if (itemDirty != 0L) {
         ItemText title;
         // A null item, or an item with null text, leaves selected false and text null, so the row
         // is deselected and the label is given null text.
         if (item != null) {
            selected = item.selected;
            title = item.text;
         } else {
            title = null;
         }

         if (title != null) {
            text = title.label;
         }
      }

      if (itemDirty != 0L) {
         this.rootLayout.setSelected(selected);
         TextViewBindingAdapter.setText(this.label, text);
      }
   }
}
