/*
 * Base for a list panel binding. The constructor stores the included header binding, the body
 * layout, the item RecyclerView and two text views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.BSHistoryModel;

/**
 * Holds a list panel whose header is an included LinearContainerBinding rather than a plain view.
 * It also holds the BSHistoryModel in mItemModel.
 */
public abstract class AbstractListPanelBinding extends ViewDataBinding {

    /**
     * A plain public field, so writing to it triggers no rebind.
     */
    public BSHistoryModel mItemModel;

    @NonNull
    public final LinearContainerBinding headerView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView countText;

    public AbstractListPanelBinding(Object _bindingComponent, View _root, LinearContainerBinding headerView, LinearLayout bodyLayout, RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView countText) {
        // Two local fields are reserved, so a subclass can register observables at indices 0 and
        // 1.
        super(_bindingComponent, _root, 2);
        this.headerView = headerView;
        this.bodyLayout = bodyLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.countText = countText;
    }
}
