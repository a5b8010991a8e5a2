/*
 * Declares the view references and the model slot of a data-bound dashboard layout, for a concrete
 * subclass to fill in. The subclass maps the inflated views and hands them to the constructor,
 * which stores each one in a final field, so they stay fixed for the binding's life. Of the fields
 * declared here, only listModel can change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.DashboardModel;

public abstract class AbstractDashboardBinding extends ViewDataBinding {

    /**
     * A plain public field with no setter here, so assigning it directly neither marks the binding
     * dirty nor asks for a rebind.
     */
    public DashboardModel listModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final RecyclerView footerList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatTextView headerText;

    public AbstractDashboardBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatImageView iconView, RelativeLayout overlayLayout, RecyclerView primaryList, RecyclerView secondaryList, RecyclerView tertiaryList, RecyclerView footerList, AppCompatTextView titleText, AppCompatTextView actionText, AppCompatTextView badgeText, AppCompatTextView footerText, AppCompatTextView summaryText, AppCompatTextView headerText) {
        // The third argument is the local field count given to ViewDataBinding, so a subclass can
        // register up to five observable fields, at indices 0 to 4.
        super(_bindingComponent, _root, 5);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.overlayLayout = overlayLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.footerList = footerList;
        this.titleText = titleText;
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.headerText = headerText;
    }
}
