/*
 * Holds typed references to the views of a detail layout, including a save button, a checkbox,
 * line and pie charts, a color bar, two lists, three text views and an included container binding,
 * plus the BSResultModel it shows. A subclass passes every view through the one constructor, which
 * hands the root to ViewDataBinding and stores each view in a final field, so the references never
 * change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import app.health.viewmodel.BSResultModel;

public abstract class AbstractDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LineChart chartLinear;

  @NonNull
  public final PieChart chartPie;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final HealthMateSmartColorBarView colorBar;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final LinearContainerBinding include;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutTrend;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listRange;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTrendValue;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it; code
   * reading it must allow for null.
   */
  public BSResultModel viewModel;

  public AbstractDetailBinding(Object _bindingComponent, View _root, AppCompatButton buttonSave,
      CheckBox checkBox, LineChart chartLinear, PieChart chartPie, ConstraintLayout clMain,
      HealthMateSmartColorBarView colorBar, FrameLayout contentWrapper, LinearContainerBinding include,
      LinearLayout layoutFooter, LinearLayout layoutTrend, RecyclerView list, RecyclerView listRange,
      AppCompatTextView tvTitle, AppCompatTextView tvTrendValue, AppCompatTextView tvValue) {
    // The 7 is ViewDataBinding's local field count, which sizes the slots used to observe the
    // model's fields; it must cover every local field id the subclass registers.
    super(_bindingComponent, _root, 7);
    this.buttonSave = buttonSave;
    this.checkBox = checkBox;
    this.chartLinear = chartLinear;
    this.chartPie = chartPie;
    this.clMain = clMain;
    this.colorBar = colorBar;
    this.contentWrapper = contentWrapper;
    this.include = include;
    this.layoutFooter = layoutFooter;
    this.layoutTrend = layoutTrend;
    this.list = list;
    this.listRange = listRange;
    this.tvTitle = tvTitle;
    this.tvTrendValue = tvTrendValue;
    this.tvValue = tvValue;
  }
}
