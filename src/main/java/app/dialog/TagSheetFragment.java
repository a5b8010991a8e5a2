/*
 * Shows a full-screen sheet of toggle items laid out with a flexbox, where one item at a time can
 * be checked. onCreate replaces items with the ArrayList stored in the arguments. bindViews copies
 * each item into a new ColorStateAdapter, and ToggleListener handles taps on rows. A tap on
 * emptyView goes to a mode-0 DialogClickListener, which closes the sheet and passes the first
 * checked copy to the ItemSelectListener.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import strings.StringDecoder;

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
import app.recycler.ColorStateAdapter;

public final class TagSheetFragment extends BaseDialogFragment<DialogListBaseBinding> {
    public ItemSelectListener callback;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Empty by default. onCreate swaps in the argument list, which bindViews reads but does not
     * modify.
     */
    public ArrayList<pickers.ToggleItem> items = new ArrayList<>();

    public interface ItemSelectListener {
        void onItemPicked(pickers.ToggleItem item);
    }

    public TagSheetFragment() {
        super(R.layout.dialog_list);
    }

    @Override
    public final void bindViews() {
        ColorStateAdapter colorStateAdapter = new ColorStateAdapter();
        // Work on copies so the arguments stay untouched
        List<Object> list = new ArrayList<>();
        for (pickers.ToggleItem it : this.items) {
            pickers.ToggleItem item = new pickers.ToggleItem(it.chartData, it.checked);
            list.add(item);
        }
        colorStateAdapter.setItems(list);
        colorStateAdapter.itemClickListener = new ToggleListener(colorStateAdapter);
        RecyclerView recyclerView = getBinding().recyclerView;
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemAnimator, StringDecoder.decode(""));
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(colorStateAdapter);
        // The same adapter instance is passed, so the click listener reads the copies the user has
        // toggled rather than the argument list.
        getBinding().emptyView.setOnClickListener(new DialogClickListener(0, this, colorStateAdapter));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNull(serializable, StringDecoder.decode(""));
            this.items = (ArrayList) serializable;
        }
    }

    @Override
    public final void resizeWindow() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                // setCancelable(false) runs last, so the platform Dialog does not cancel on back
                // presses or outside touches.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null && !requireActivity().isFinishing()) {
                    // -1 is MATCH_PARENT for both width and height, so the sheet fills the screen.
                    // The resize is skipped while the activity is finishing.
                    window.setLayout(-1, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
