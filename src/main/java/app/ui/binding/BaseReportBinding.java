/*
 * Declares the binding shape for a report layout made of an action button, a checkbox, candlestick
 * and pie charts, a color bar, layout containers, two RecyclerViews, three texts and an included
 * LinearContainerBinding. A subclass resolves these views and passes them through the constructor,
 * which stores each one in a final field. The constructor never sets viewModel, so viewModel is
 * the only state that changes after construction and it starts out null.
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

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import app.health.viewmodel.HeartNoteModel;

public abstract class BaseReportBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonAction;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CandleStickChart candleChart;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final HealthMateSmartColorBarView colorBarView;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * This is a nested binding for an included layout, not a plain view, so it keeps its own
     * pending bindings and lifecycle owner.
     */
    @NonNull
    public final LinearContainerBinding includedContent;
    @NonNull
    public final LinearLayout layoutLegend;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final RecyclerView listStats;
    @NonNull
    public final RecyclerView listHistory;
    @NonNull
    public final AppCompatTextView textSummary;
    @NonNull
    public final AppCompatTextView textNote;
    @NonNull
    public final AppCompatTextView textAction;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it. Any binding or click code that reads it must handle null.
     */
    public HeartNoteModel viewModel;

    public BaseReportBinding(final Object bindingComponent, final View view, final AppCompatButton buttonAction, final CheckBox checkBox, final CandleStickChart candleChart, final PieChart pieChart, final ConstraintLayout layoutContainer, final HealthMateSmartColorBarView colorBarView, final FrameLayout frameContainer, final LinearContainerBinding includedContent, final LinearLayout layoutLegend, final LinearLayout layoutDetails, final RecyclerView listStats, final RecyclerView listHistory, final AppCompatTextView textSummary, final AppCompatTextView textNote, final AppCompatTextView textAction) {
        // The 7 is the number of local observable fields that ViewDataBinding reserves tracking
        // slots for. Any field id a subclass registers must stay below it, or the registration
        // indexes past the slot array.
        super(bindingComponent, view, 7);
        this.buttonAction = buttonAction;
        this.checkBox = checkBox;
        this.candleChart = candleChart;
        this.pieChart = pieChart;
        this.layoutContainer = layoutContainer;
        this.colorBarView = colorBarView;
        this.frameContainer = frameContainer;
        this.includedContent = includedContent;
        this.layoutLegend = layoutLegend;
        this.layoutDetails = layoutDetails;
        this.listStats = listStats;
        this.listHistory = listHistory;
        this.textSummary = textSummary;
        this.textNote = textNote;
        this.textAction = textAction;
    }
}
