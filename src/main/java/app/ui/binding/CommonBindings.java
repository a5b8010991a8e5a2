/*
 * Static helpers that set a view's visibility from a flag and push a list into whatever adapter a
 * RecyclerView holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.BaseAdapter;

/** The app's binding adapters: visibility from a flag, and a list's items into its adapter. */
public final class CommonBindings {
    public static void setVisible(View view, boolean visible) {
        // Hidden views use GONE, not INVISIBLE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setItems(RecyclerView view, List<?> items) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // A ListAdapter gets the list even when it is null, which submitList treats as empty; a
        // BaseAdapter is skipped on null, and any other adapter, or none, leaves the view as it
        // was.
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        } else if (adapter instanceof BaseAdapter && items != null) {
            ((BaseAdapter) adapter).setItems(items);
        }
    }
}
