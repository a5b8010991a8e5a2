/*
 * Collects a history screen's views for data binding, along with a BodyScaleModel slot. They
 * include a line chart, a pie chart, content and empty ConstraintLayouts, three RecyclerViews,
 * three image views, two section layouts and two text views. Each view field is final and set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.BodyScaleModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class HistoryBaseBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final FrameLayout chartFrame;
    @NonNull
    public final RecyclerView summaryList;
    @NonNull
    public final AppCompatImageView detailsView;
    @NonNull
    public final AppCompatImageView headerAction;
    @NonNull
    public final AppCompatImageView historyButton;
    @NonNull
    public final LinearLayout firstSectionView;
    @NonNull
    public final LinearLayout secondSectionView;
    @NonNull
    public final RecyclerView trendList;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView headerTitle;
    /**
     * The constructor leaves this null, and it holds a value only after something assigns it.
     */
    public BodyScaleModel viewModel;

    /**
     * Fields are filled by parameter position. The three RecyclerView and three AppCompatImageView
     * parameters share types, so a caller that swaps them compiles but binds the wrong view.
     */
    public HistoryBaseBinding(Object bindingComponent, View root, LineChart lineChart, PieChart pieChart, ConstraintLayout contentView, ConstraintLayout emptyView, RecyclerView recordList, FrameLayout chartFrame, RecyclerView summaryList, AppCompatImageView detailsView, AppCompatImageView headerAction, AppCompatImageView historyButton, LinearLayout firstSectionView, LinearLayout secondSectionView, RecyclerView trendList, AppCompatTextView unitText, AppCompatTextView headerTitle) {
        // The 8 sets how many observable local fields the base class reserves listener slots for.
        super(bindingComponent, root, 8);
        this.lineChart = lineChart;
        this.pieChart = pieChart;
        this.contentView = contentView;
        this.emptyView = emptyView;
        // recordList, summaryList and trendList take the first, second and third RecyclerView
        // arguments respectively.
        this.recordList = recordList;
        this.chartFrame = chartFrame;
        this.summaryList = summaryList;
        this.detailsView = detailsView;
        this.headerAction = headerAction;
        this.historyButton = historyButton;
        this.firstSectionView = firstSectionView;
        this.secondSectionView = secondSectionView;
        this.trendList = trendList;
        this.unitText = unitText;
        this.headerTitle = headerTitle;
    }
}
