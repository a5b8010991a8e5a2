/*
 * Declares the typed view references and a model slot for a chart page layout, and hands the base
 * ViewDataBinding its root view and a local field count of 8. A concrete subclass resolves the
 * views and passes them in. The constructor only stores them, so each view field stays fixed for
 * the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.health.app.obvalin.libs.aide.view.HealthMateTextView;

import app.health.viewmodel.HeartTrackerModel;

public abstract class ChartPageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout innerBinding;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final HealthMateTextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final HealthMateTextView trendText;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final BarChart chart;

    /**
     * The constructor does not assign this, so it stays null until something else sets it, and
     * code that reads it must allow for null.
     */
    public HeartTrackerModel viewModel;

    /**
     * Arguments are positional and several share a type (three LinearLayout and several TextView
     * subclasses), so a caller that swaps two of them still compiles but wires the wrong view; the
     * order also differs from the field declaration order.
     */
    public ChartPageBinding(
        final Object bindingComponent,
        final View root,
        final BarChart chart,
        final ConstraintLayout rootLayout,
        final AppCompatImageView iconImage,
        final LinearLayout emptyLayout,
        final LinearLayout dotsLayout,
        final LinearLayout innerBinding,
        final RecyclerView recyclerList,
        final TabLayout tabLayout,
        final HealthMateTextView titleText,
        final TextView summaryText,
        final AppCompatTextView valueText,
        final TextView unitText,
        final HealthMateTextView trendText,
        final TextView rangeText,
        final AppCompatTextView statusText,
        final ViewPager2 pager) {
        // The third argument is the local field count the base class uses to size its observer
        // slots, so it must cover every local field id a subclass registers.
        super(bindingComponent, root, 8);
        this.chart = chart;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.emptyLayout = emptyLayout;
        this.dotsLayout = dotsLayout;
        this.innerBinding = innerBinding;
        this.recyclerList = recyclerList;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.trendText = trendText;
        this.rangeText = rangeText;
        this.statusText = statusText;
        this.pager = pager;
    }

}
