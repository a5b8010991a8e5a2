package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public final class BarChartCardBinding extends BarChartBinding {
   @Nullable
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewsWithIds.put(2131362269, 1);
   }

   public BarChartCardBinding(@Nullable androidx.databinding.jr_2 bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.Sa9dK(bindingComponent, root, 2, null, viewsWithIds));
   }

   private BarChartCardBinding(androidx.databinding.jr_2 bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (BarChart)bindings[1]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(2131362361, this);
      this.FuIu();
   }

   @Override
   public final boolean F67s() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void FuIu() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.fo5ST4();
   }

   @Override
   public final boolean JUBz(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean A2gQQ(int variableId, @Nullable Object value) {
      return true;
   }

   @Override
   public final void HHk() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
