/*
 * Abstract base for a chart screen binding. It holds final references to the layout's views, among
 * them a bar chart, a pie chart, two RecyclerViews, a color bar view and an included
 * LinearContainerBinding, plus a BmiResultModel slot for the view model. Subclasses find the views
 * and pass them in. The constructor only stores them, so all binding logic lives in the subclass.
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

import app.health.viewmodel.BmiResultModel;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

public abstract class ChartsBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until something else sets it, and code reading
     * it must allow for null.
     */
    public BmiResultModel viewModel;

    @NonNull
    public final BarChart barChart;
    /**
     * Binding object of an included layout, not a View; its own views are reached through it.
     */
    @NonNull
    public final LinearContainerBinding summaryView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final ConstraintLayout chartContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final HealthMateSmartColorBarView colorBarView;
    @NonNull
    public final RecyclerView listView;
  
    /**
     * Arguments are matched by position, and the order differs from the field order. Several share
     * a type (two LinearLayouts, two RecyclerViews, three AppCompatTextViews), so swapping two of
     * them still compiles but wires the wrong view.
     */
    public ChartsBinding(Object bindingComponent, View root, AppCompatButton actionButton,
            CheckBox checkBox, BarChart barChart, PieChart pieChart, ConstraintLayout chartContainer,
            HealthMateSmartColorBarView colorBarView, FrameLayout frameContainer,
            LinearContainerBinding summaryView, LinearLayout leftPanel, LinearLayout rightPanel,
            RecyclerView listView, RecyclerView gridView, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            AppCompatTextView labelThree) {
        // The 7 tells ViewDataBinding how many observable-field slots to reserve; subclass
        // registrations and onFieldChange ids must stay within 0 to 6.
        super(bindingComponent, root, 7);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.chartContainer = chartContainer;
        this.colorBarView = colorBarView;
        this.frameContainer = frameContainer;
        this.summaryView = summaryView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.listView = listView;
        this.gridView = gridView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

}
