/*
 * Abstract holder for a list screen: an included LinearContainerBinding header, a content layout,
 * a RecyclerView and two labels. It also holds a ResourceListViewModel variable, which subclasses
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.ResourceListViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, so the header's views are reached through it.
     */
    @NonNull
    public final LinearContainerBinding includedHeader;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    public ResourceListViewModel viewModel;

    public RecyclerBinding(Object obj, View view, LinearContainerBinding linearContainerBinding, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // 2 sets the number of observable fields a subclass can watch.
        super(obj, view, 2);
        this.includedHeader = linearContainerBinding;
        this.contentLayout = linearLayout;
        this.listView = recyclerView;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
    }
}
