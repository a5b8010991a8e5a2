/*
 * Base binding for a report screen. It holds a bar chart, a pie chart, two RecyclerViews, icons,
 * legend and summary rows and an empty-state text as final view fields, plus a BPNoteModel slot.
 * Subclasses supply the inflated views to the constructor. The six passed to super is the number
 * of observable local fields a subclass can register, with ids 0 to 5 for onFieldChange.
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

import app.health.viewmodel.BPNoteModel;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ReportBinding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final LinearLayout legendLayout;
    @NonNull
    public final PieChart pieChart;
    /**
     * Not final and not assigned in this class, so it stays null until something sets it.
     */
    public BPNoteModel reportViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ReportBinding(Object bindingComponent, View root, BarChart barChart, PieChart pieChart, ConstraintLayout rootLayout, FrameLayout frame, RecyclerView listView, AppCompatImageView iconView, AppCompatImageView iconRight, AppCompatImageView backIcon, LinearLayout legendLayout, LinearLayout summaryLayout, RecyclerView historyList, AppCompatTextView emptyText) {
        // ViewDataBinding sizes its local-field listener table from this count, so registration
        // ids must stay below 6.
        super(bindingComponent, root, 6);
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.listView = listView;
        this.iconView = iconView;
        this.iconRight = iconRight;
        this.backIcon = backIcon;
        this.legendLayout = legendLayout;
        this.summaryLayout = summaryLayout;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }
}
