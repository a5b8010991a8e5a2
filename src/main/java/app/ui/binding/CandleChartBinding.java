/*
 * Binds a layout whose root is a LinearLayout holding a CandleStickChart. The layout declares no
 * variables, so the binding only finds views and tracks one dirty flag. The public constructor
 * runs mapBindings once: slot 0 gets the root, and slot 1 gets the chart through the id table. The
 * private constructor passes the chart to the base class. invalidateAll sets the flag to 1, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class CandleChartBinding extends CandleChartBaseBinding {

  /**
   * Maps R.id.bar_chart to slot 1. The static block fills it at class load, so it is ready before
   * any constructor reads it, even though the block sits below them.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  
  public CandleChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass.
  private CandleChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CandleStickChart) bindings[1]);
    // The -1 marks everything dirty, but invalidateAll at the end of this constructor overwrites
    // it with 1.
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.bar_chart, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  
}
