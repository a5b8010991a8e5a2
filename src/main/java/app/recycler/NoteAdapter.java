package app.recycler;

import app.base.BaseAdapter;
import app.health.viewmodel.BPNoteViewModel;
import app.ui.binding.SimpleTextBinding;
import com.health.app.obvalin.R;

/** The blood-pressure note labels being managed (item_simple_text rows); a dragged label moves in the list. */
public final class NoteAdapter extends BaseAdapter<SimpleTextBinding, BPNoteViewModel> implements OnItemMoveListener {
    public NoteAdapter(BPNoteViewModel viewModel) {
        super(4, viewModel);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_simple_text;
    }

    @Override
    public void onMove(int from, int to) {
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }
}
