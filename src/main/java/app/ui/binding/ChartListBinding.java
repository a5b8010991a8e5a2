/*
 * Base binding for a layout with a pie chart and an item list, exposing both views and a view
 * model reference for a concrete binding to set; two observed-field slots are registered with the
 * base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartListBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView itemList;

  public app.health.viewmodel.IconListModel viewModel;

  public ChartListBinding(Object _bindingComponent, View root, PieChart pieChart,
      RecyclerView itemList) {
    super(_bindingComponent, root, 2);
    this.pieChart = pieChart;
    this.itemList = itemList;
  }
}
