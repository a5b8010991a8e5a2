/*
 * Full-screen dialog that shows a serialized list of ViewModelRef items as wrapping chips and
 * moves a single selected mark as the user taps. onCreate loads the list from the arguments.
 * bindViews copies each item into the adapter and wires taps to move the selection, and the empty
 * view's click goes to DialogConfirmClickListener with the same adapter. Items whose count is zero
 * or less cannot be selected.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DialogListBaseBinding;
import model.ViewModelRef;
import navigator.RecyclerItemClickCallback;
import app.recycler.ColorTextAdapter;
import strings.StringDecoder;

public final class ListSelectDialog extends BaseDialogFragment<DialogListBaseBinding> {

    public static final int DEFAULT_INDEX = 0;
    public OnItemSelectedListener listener;
    /**
     * Source list from the arguments. bindViews copies each entry, so taps change only the
     * adapter's copies, never these objects.
     */
    public ArrayList<ViewModelRef> items;

    public ListSelectDialog() {
        super(R.layout.dialog_list);
        items = new ArrayList<ViewModelRef>();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ViewModelRef item);
    }

    @Override
    public final void bindViews() {
        final ColorTextAdapter adapter = new ColorTextAdapter();
        ArrayList items = this.items;
        List<Object> tmpList = new ArrayList<Object>();
        for (Object obj : items) {
            ViewModelRef listItem = (ViewModelRef) obj;
            long id = listItem.id;
            String title = listItem.label;
            int value = listItem.count;
            boolean selected = listItem.selected;
            tmpList.add(new ViewModelRef(value, id, title, selected));
        }
        adapter.setItems(tmpList);
        adapter.itemClickListener = new RecyclerItemClickCallback() {
            @Override
            public final void onItemClick(int position, Object item) {
                if (!(adapter.items.get(position) instanceof ViewModelRef)) {
                    return;
                }
                Object instance = adapter.items.get(position);
                if (instance == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                Number value = Integer.valueOf(((ViewModelRef) instance).count);
                // A count of zero or less turns value into null and the tap is ignored; a count of
                // 3, for example, passes.
                if (!(value.intValue() > 0)) {
                    value = null;
                }
                if (value != null) {
                    // Move the single selection to the clicked item and refresh both rows.
                    int previousIndex = 0;
                    // previousIndex stays 0 when no row was selected, so row 0 is refreshed as
                    // well.
                    int selectedIndex = 0;
                    int index = 0;
                    for (Object obj : adapter.items) {
                        // index advances for every element, including rows that are not
                        // ViewModelRef, so it matches adapter positions. For example, with the
                        // selection at 2 and a tap at 4, previousIndex is 2 and selectedIndex is
                        // 4, and both rows are redrawn.
                        int nextIndex = index + 1;
                        if (obj instanceof ViewModelRef) {
                            ViewModelRef listItem = (ViewModelRef) obj;
                            if (listItem.selected) {
                                previousIndex = index;
                            }
                            if (index == position) {
                                listItem.selected = true;
                                selectedIndex = index;
                            } else {
                                listItem.selected = false;
                            }
                        }
                        index = nextIndex;
                    }
                    adapter.notifyItemChanged(previousIndex);
                    adapter.notifyItemChanged(selectedIndex);
                }
            }
        };
        RecyclerView recyclerView = getBinding().recyclerView;
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // FlexboxLayoutManager wraps items onto new lines like text instead of placing one per
        // row.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        getBinding().emptyView.setOnClickListener(new DialogConfirmClickListener(0, this, adapter));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle args;
        super.onCreate(savedInstanceState);
        if ((args = this.getArguments()) != null) {
            // If arguments are present but the list is missing, the dialog throws; with no
            // arguments at all the empty list from the constructor stays.
            Serializable serialize = args.getSerializable(StringDecoder.decode(""));
            if (serialize == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            // Unchecked cast: a serializable that is not an ArrayList fails here, and wrong
            // element types fail later in bindViews.
            this.items = (ArrayList<ViewModelRef>) serialize;
        }
    }

    @Override
    public final void resizeWindow() {
        try {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null && !this.requireActivity().isFinishing()) {
                    // -1 is MATCH_PARENT for both width and height; the layout is skipped while
                    // the activity is finishing.
                    window.setLayout(-1, -1);
                }
            }
        } catch (Exception e) {
            // Any failure, including requireActivity on a detached fragment, is printed and
            // swallowed, and the window keeps its previous size.
            e.printStackTrace();
        }
    }
}
