/*
 * Holds typed references to the views of a chart screen layout (two charts, a chart container, two
 * record lists, three icons, three panels and five text views) plus a MoodStatsViewModel slot, for
 * a concrete subclass that binds data to them. The subclass inflates the layout and hands every
 * view to the constructor, which only stores them. Because those fields are final, the set of
 * views is fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;

import app.health.viewmodel.MoodStatsViewModel;

public abstract class ChartScreenBinding extends ViewDataBinding {
    @NonNull
    public final CandleStickChart candleChart;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final FrameLayout chartContainer;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatImageView iconTertiary;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final RecyclerView subRecordList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Public and not final, so it can be assigned after construction; nothing in this class reads
     * it, so any use of it belongs to the subclass.
     */
    public MoodStatsViewModel viewModel;

    public ChartScreenBinding(Object _bindingComponent, View _root, CandleStickChart candleChart, PieChart pieChart, FrameLayout chartContainer, RecyclerView recordList, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary, AppCompatImageView iconTertiary, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout bottomPanel, RecyclerView subRecordList, AppCompatTextView titleText, TextView valueText, TextView unitText, TextView labelText, AppCompatTextView subtitleText) {
        // The third argument to ViewDataBinding is the number of local observable field slots the
        // base class reserves, here seven; slot indices a subclass passes when registering
        // observables have to fall inside that range.
        super(_bindingComponent, _root, 7);
        this.candleChart = candleChart;
        this.pieChart = pieChart;
        this.chartContainer = chartContainer;
        this.recordList = recordList;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.subRecordList = subRecordList;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
    }
}
