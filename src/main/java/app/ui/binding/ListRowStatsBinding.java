/*
 * Binds a stats card made of a header, seven rows (each with a layout, icon, title and value view)
 * and an action button, which is passed to the base binding. The other views are cast and then
 * discarded, so this class never writes to them. Construction maps all the views, tags the root
 * with this binding and invalidates it. executeBindings then only clears the dirty flag that
 * hasPendingBindings reads under the same lock.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListRowStatsBinding extends BaseRowBinding {
   /**
    * Maps each view id to its slot in the bindings array. The header takes slots 1 and 2, and each
    * row takes four consecutive slots, so row n's layout sits at 4n - 1 and its value at 4n + 2;
    * for row 3 that gives layout 11, icon 12, title 13 and value 14.
    */
   @Nullable
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so the binding counts as pending until the first executeBindings;
    * the constructor's invalidateAll narrows it to 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewsWithIds.put(R.id.header_layout, 1);
      viewsWithIds.put(R.id.header_title, 2);
      viewsWithIds.put(R.id.row_layout1, 3);
      viewsWithIds.put(R.id.row_icon1, 4);
      viewsWithIds.put(R.id.row_title1, 5);
      viewsWithIds.put(R.id.row_value1, 6);
      viewsWithIds.put(R.id.row_layout2, 7);
      viewsWithIds.put(R.id.row_icon2, 8);
      viewsWithIds.put(R.id.row_title2, 9);
      viewsWithIds.put(R.id.row_value2, 10);
      viewsWithIds.put(R.id.row_layout3, 11);
      viewsWithIds.put(R.id.row_icon3, 12);
      viewsWithIds.put(R.id.row_title3, 13);
      viewsWithIds.put(R.id.row_value3, 14);
      viewsWithIds.put(R.id.row_layout4, 15);
      viewsWithIds.put(R.id.row_icon4, 16);
      viewsWithIds.put(R.id.row_title4, 17);
      viewsWithIds.put(R.id.row_value4, 18);
      viewsWithIds.put(R.id.row_layout5, 19);
      viewsWithIds.put(R.id.row_icon5, 20);
      viewsWithIds.put(R.id.row_title5, 21);
      viewsWithIds.put(R.id.row_value5, 22);
      viewsWithIds.put(R.id.row_layout6, 23);
      viewsWithIds.put(R.id.row_icon6, 24);
      viewsWithIds.put(R.id.row_title6, 25);
      viewsWithIds.put(R.id.row_value6, 26);
      viewsWithIds.put(R.id.row_layout7, 27);
      viewsWithIds.put(R.id.row_icon7, 28);
      viewsWithIds.put(R.id.row_title7, 29);
      viewsWithIds.put(R.id.row_value7, 30);
      viewsWithIds.put(R.id.action_button_3, 31);
   }

   public ListRowStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Length 32 covers slot 0 for the root plus slots 1 to 31 from viewsWithIds, with the action
      // button in the last slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewsWithIds));
   }

   private ListRowStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatButton)bindings[31]);
      // these views have no fields; the casts still check the layout's view types
      ConstraintLayout headerLayout = (ConstraintLayout)bindings[1];
      ConstraintLayout rowLayout1 = (ConstraintLayout)bindings[3];
      ConstraintLayout rowLayout2 = (ConstraintLayout)bindings[7];
      ConstraintLayout rowLayout3 = (ConstraintLayout)bindings[11];
      ConstraintLayout rowLayout4 = (ConstraintLayout)bindings[15];
      ConstraintLayout rowLayout5 = (ConstraintLayout)bindings[19];
      ConstraintLayout rowLayout6 = (ConstraintLayout)bindings[23];
      ConstraintLayout rowLayout7 = (ConstraintLayout)bindings[27];
      AppCompatImageView rowIcon1 = (AppCompatImageView)bindings[4];
      AppCompatImageView rowIcon2 = (AppCompatImageView)bindings[8];
      AppCompatImageView rowIcon3 = (AppCompatImageView)bindings[12];
      AppCompatImageView rowIcon4 = (AppCompatImageView)bindings[16];
      AppCompatImageView rowIcon5 = (AppCompatImageView)bindings[20];
      AppCompatImageView rowIcon6 = (AppCompatImageView)bindings[24];
      AppCompatImageView rowIcon7 = (AppCompatImageView)bindings[28];
      TextView rowValue1 = (TextView)bindings[6];
      TextView rowValue2 = (TextView)bindings[10];
      TextView rowValue3 = (TextView)bindings[14];
      TextView rowValue4 = (TextView)bindings[18];
      TextView rowValue5 = (TextView)bindings[22];
      TextView rowValue6 = (TextView)bindings[26];
      TextView rowValue7 = (TextView)bindings[30];
      TextView rowTitle1 = (TextView)bindings[5];
      TextView rowTitle2 = (TextView)bindings[9];
      TextView rowTitle3 = (TextView)bindings[13];
      TextView rowTitle4 = (TextView)bindings[17];
      TextView rowTitle5 = (TextView)bindings[21];
      TextView rowTitle6 = (TextView)bindings[25];
      TextView rowTitle7 = (TextView)bindings[29];
      AppCompatTextView headerTitle = (AppCompatTextView)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Comes last, so the rebind it requests sees a fully built binding.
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
         // Bit 1 is the only flag this class sets; any nonzero value means pending.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Ignores every field change and reports that no rebind is needed.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      // Returns true for any id without storing the value or touching dirtyFlags, so no rebind
      // follows.
      return true;
   }

   @Override
   public final void executeBindings() {
      // No view is written here. Afterwards hasPendingBindings returns false until invalidateAll
      // runs again.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
