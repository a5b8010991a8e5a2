/*
 * Abstract base holding a root LinearLayout, four text views and a ViewPager2, plus a
 * TabSelectModel reference; subclasses pass the views in, and the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.health.viewmodel.TabSelectModel;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public TabSelectModel viewModel;

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Four parameters are AppCompatTextView, so their order alone decides which field each view
     * lands in.
     */
    public ViewPagerBinding(Object bindingComponent, View root, LinearLayout rootLayout,
            AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView footerView,
            AppCompatTextView actionView, ViewPager2 pager) {
        // One observable slot, id 0, is reserved for subclass registrations.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.pager = pager;
    }

}
