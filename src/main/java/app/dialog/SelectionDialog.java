/*
 * Grid selection dialog. onCreate reads a serialized list of TextPresenter items from the
 * arguments, and bindViews copies them into a SelectionAdapter laid out five columns wide. Tapping
 * a row whose count is positive moves the single selected flag to it. The bottom button reports
 * the index of the selected row to ItemSelectListener and then dismisses. resizeWindow makes the
 * window fill the screen and lets a touch outside cancel it.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import navigator.RecyclerItemClickCallback;
import common.AppContext;
import app.health.type.TextPresenter;
import app.recycler.SelectionAdapter;
import strings.StringDecoder;
import app.ui.binding.FooterBinding;

public final class SelectionDialog extends BaseDialogFragment<FooterBinding> {

    public final SelectionAdapter adapter = new SelectionAdapter();
    /**
     * Stays an empty list unless onCreate finds arguments, in which case bindViews shows an empty
     * grid.
     */
    public ArrayList<TextPresenter> items = new ArrayList<TextPresenter>();
    public ItemSelectListener selectionListener;

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public SelectionDialog() {
        super(R.layout.dialog_button_list);
    }

    @Override
    public final void bindViews() {
        SelectionAdapter adapter = this.adapter;
        ArrayList<Object> transformedList = new ArrayList<>();

        // Each item is rebuilt as a new TextPresenter, so selection changes made through the
        // adapter do not alter the objects held in items.
        for (TextPresenter presenter : items) {
            transformedList.add(new TextPresenter(
                    presenter.text,
                    presenter.id,
                    presenter.count,
                    presenter.selected
            ));
        }

        adapter.setItems(transformedList);

        this.adapter.itemClickListener = new RecyclerItemClickCallback() {
            @Override
            public final void onItemClick(int idx, Object item) {
                SelectionAdapter selectionAdapter = SelectionDialog.this.adapter;
                if (selectionAdapter.items.get(idx) instanceof TextPresenter) {
                    Object clicked = selectionAdapter.items.get(idx);
                    Number count = ((TextPresenter) clicked).count;
                    // Rows with a count of zero or less cannot be selected: count becomes null and
                    // the block below is skipped. For example, tapping a row with count 0 changes
                    // nothing, while a row with count 3 takes the selection.
                    if (count.intValue() <= 0) {
                        count = null;
                    }
                    if (count != null) {
                        count.intValue();
                        // Falls back to 0 when no row was selected before, so row 0 then gets an
                        // extra refresh.
                        int prevIndex = 0;
                        int currentIndex = 0;
                        int index = 0;

                        // move the selection to the tapped row and refresh only the two affected rows
                        for (Object entry : selectionAdapter.items) {
                            // index advances for every entry, including ones that are not
                            // TextPresenter, so it stays equal to the adapter position.
                            if (entry instanceof TextPresenter) {
                                TextPresenter presenter = (TextPresenter) entry;
                                if (presenter.selected) {
                                    prevIndex = index;
                                }

                                if (index == idx) {
                                    presenter.selected = true;
                                    currentIndex = index;
                                } else {
                                    presenter.selected = false;
                                }
                            }

                            index++;
                        }
                        // Only the old and new rows are redrawn; when they are the same row it is
                        // notified twice.
                        selectionAdapter.notifyItemChanged(prevIndex);
                        selectionAdapter.notifyItemChanged(currentIndex);
                    }
                }
            }
        };

        RecyclerView recyclerView = getBinding().list;
        // Five columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(this.adapter);

        getBinding().button.setOnClickListener(v -> {
            // Reports the position of the selected row
            int position = 0;
            // Every item is cast to TextPresenter. If several rows are selected, the last one
            // wins; if none is selected, position 0 is reported.
            for (int i = 0; i < adapter.items.size(); i++) {
                if (((TextPresenter) adapter.items.get(i)).selected) {
                    position = i;
                }
            }
            if (selectionListener != null) {
                selectionListener.onItemSelected(position);
            }
            // The listener is called before the dialog is dismissed.
            dismissAllowingStateLoss();
        });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            items = (ArrayList<TextPresenter>) serializable;
        }
    }

    @Override
    public final void resizeWindow() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                if (window != null && !requireActivity().isFinishing()) {
                    // MATCH_PARENT in both directions, applied only while the activity is not
                    // finishing; any exception in this block is only printed.
                    window.setLayout(-1, -1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
