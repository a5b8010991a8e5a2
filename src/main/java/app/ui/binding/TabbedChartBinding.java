/*
 * Abstract base for a tabbed chart screen binding, holding final references to its views plus a
 * HealthRecordModel slot. The views include a bar chart, a TabLayout with a ViewPager2, a
 * RecyclerView, a color bar view, an included LinearContainerBinding, two LinearLayout panels and
 * five text views. The constructor only stores what subclasses pass in, so all binding logic lives
 * in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.health.viewmodel.HealthRecordModel;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

public abstract class TabbedChartBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until set elsewhere, and code reading it must
     * allow for null.
     */
    public HealthRecordModel viewModel;

    @NonNull
    public final BarChart barChart;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final HealthMateSmartColorBarView colorBarView;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * An included layout's binding, not a View; its views are reached through it.
     */
    @NonNull
    public final LinearContainerBinding summaryView;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * Arguments are matched by position and differ from the field order. Five AppCompatTextViews
     * and two LinearLayouts share types, so a swapped pair still compiles but binds the wrong
     * view.
     */
    public TabbedChartBinding(Object bindingComponent, View root, AppCompatButton actionButton,
            CheckBox checkBox, BarChart barChart, ConstraintLayout contentLayout,
            HealthMateSmartColorBarView colorBarView, LinearContainerBinding summaryView, LinearLayout topPanel,
            LinearLayout bottomPanel, RecyclerView recyclerView, TabLayout tabLayout,
            AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView footerView,
            ViewPager2 pager) {
        // Reserves 9 observable-field slots, so subclass registration ids must stay within 0 to 8.
        super(bindingComponent, root, 9);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.barChart = barChart;
        this.contentLayout = contentLayout;
        this.colorBarView = colorBarView;
        this.summaryView = summaryView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.footerView = footerView;
        this.pager = pager;
    }

}
