/*
 * Adapts a list of plain objects to RecyclerView rows built from data-binding layouts chosen per
 * view type. Each bind sets the row's item, and the shared view model when one is given, then runs
 * the bindings at once. When an item listener is set, it wires the row click. Lists are swapped
 * whole, followed by a full refresh.
 */
package app.base;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.BindingHolder;
import navigator.RecyclerItemClickCallback;

/** A list of rows, each a binding whose variable 3 is the row's item and variableId the model. */
public abstract class BaseAdapter<B extends ViewDataBinding, VM> extends RecyclerView.Adapter<BindingHolder> {
    /**
     * Public and mutable: a change made directly here shows only after a notify call.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public final int variableId;
    public final VM viewModel;
    public RecyclerItemClickCallback itemClickListener;

    /**
     * A variableId of 0 means no view model is bound to the rows, as in the no-argument
     * constructor.
     */
    public BaseAdapter(int variableId, VM viewModel) {
        this.variableId = variableId;
        this.viewModel = viewModel;
    }

    public BaseAdapter() {
        this(0, null);
    }

    public abstract int getLayoutId(int viewType);

    /** Starts with an empty list. */
    public void init() {
        items.clear();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Object item = items.get(position);
        holder.binding.setVariable(3, item);
        if (variableId != 0) {
            holder.binding.setVariable(variableId, viewModel);
        }
        // Running the bindings now makes a recycled row show its new item before it is drawn.
        holder.binding.executePendingBindings();
        // Rows whose binding handles its own clicks keep them when no item listener is set.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, because rows can move after
                // binding; NO_POSITION marks a row that has been removed.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(at, items.get(at));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<?> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter
        // unnoticed.
        replaceItems(new ArrayList<Object>(list));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
