/*
 * Gathers a chart screen's views into final fields for data binding: four MPAndroidChart charts,
 * an icon, four LinearLayout containers and a set of text views, along with a ChartViewModel slot.
 * The constructor is the only place the view fields are set, and the viewModel field is left for
 * later assignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.ChartViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.health.app.obvalin.libs.aide.view.HealthMateTextView;

public abstract class HealthHomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final CandleStickChart candleChart;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final BarChart volumeChart;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final LinearLayout legendContainer;
    @NonNull
    public final LinearLayout summaryContainer;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final AppCompatTextView summaryTitle;
    @NonNull
    public final AppCompatTextView summaryValue;
    @NonNull
    public final AppCompatTextView summaryUnit;
    @NonNull
    public final HealthMateTextView volumeText;
    @NonNull
    public final AppCompatTextView barLabel;
    @NonNull
    public final AppCompatTextView lineLabel;
    @NonNull
    public final AppCompatTextView pieLabel;
    @NonNull
    public final HealthMateTextView pieValue;
    @NonNull
    public final AppCompatTextView maxValue;
    @NonNull
    public final AppCompatTextView minValue;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView timeText;
    /**
     * The constructor does not set this, so it is null until assigned, and any reader must handle
     * null before then.
     */
    public ChartViewModel viewModel;

    /**
     * Arguments are stored strictly by position. Several share a type: two BarChart, two
     * HealthMateTextView and ten AppCompatTextView. Swapping two of them compiles and silently
     * puts a view in the wrong field.
     */
    public HealthHomeBaseBinding(Object obj, View view, BarChart barChart2, CandleStickChart candleStickChart, LineChart lineChart2, BarChart barChart3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, HealthMateTextView healthMateTextView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, HealthMateTextView healthMateTextView2, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10) {
        // The count of 11 tells the base class how many observable local fields to reserve
        // listener slots for.
        super(obj, view, 11);
        this.barChart = barChart2;
        this.candleChart = candleStickChart;
        this.lineChart = lineChart2;
        // The first BarChart argument becomes barChart and the second becomes volumeChart, so
        // callers must keep that order.
        this.volumeChart = barChart3;
        this.iconView = appCompatImageView;
        this.chartContainer = linearLayout;
        this.legendContainer = linearLayout2;
        this.summaryContainer = linearLayout3;
        this.detailContainer = linearLayout4;
        this.summaryTitle = appCompatTextView;
        this.summaryValue = appCompatTextView2;
        this.summaryUnit = appCompatTextView3;
        this.volumeText = healthMateTextView;
        this.barLabel = appCompatTextView4;
        this.lineLabel = appCompatTextView5;
        this.pieLabel = appCompatTextView6;
        // The second HealthMateTextView goes to pieValue, while the first went to volumeText.
        this.pieValue = healthMateTextView2;
        this.maxValue = appCompatTextView7;
        this.minValue = appCompatTextView8;
        this.unitText = appCompatTextView9;
        this.timeText = appCompatTextView10;
    }
}
