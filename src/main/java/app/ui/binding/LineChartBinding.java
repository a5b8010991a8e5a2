/*
 * Connects an inflated layout to the line chart it contains. The constructor has data binding
 * collect the views into a two-slot array, hands the chart to ChartBinding, tags the root with
 * this object and marks it dirty. No variables or observed fields feed it, so a rebind only clears
 * the dirty flag.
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

import com.github.mikephil.charting.charts.LineChart;

public final class LineChartBinding extends ChartBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1 so every bit reads as pending. invalidateAll then narrows it to 1, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  static {
    // The chart goes into slot 1 of the mapped array. Slot 0 holds the root LinearLayout, which is
    // why mapBindings is asked for 2 slots.
    viewIdMap.put(com.health.app.obvalin.R.id.line_chart, 1);
  }
  public LineChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  private LineChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LineChart) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so binding consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever acted on.
    return false;
  }
}
