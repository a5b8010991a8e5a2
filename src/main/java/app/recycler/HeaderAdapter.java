/*
 * Adapter over RecordItemBinding rows that uses list_item_upcoming for the first three positions
 * and item_more from position 3 onward, by way of headerViewType. For example, position 4 gives
 * type 1 and therefore item_more.
 */
package app.recycler;

import app.base.BaseAdapter;
import app.health.viewmodel.BPNoteModel;
import app.ui.binding.RecordItemBinding;
import com.health.app.obvalin.R;

public final class HeaderAdapter extends BaseAdapter<RecordItemBinding, BPNoteModel> {
    public final int headerViewType;

    public HeaderAdapter(BPNoteModel bPNoteModel) {
        super(4, bPNoteModel);
        init();
        this.headerViewType = 1;
    }

    @Override
    public int getLayoutId(int i) {
        return i == this.headerViewType ? R.layout.item_more : R.layout.list_item_upcoming;
    }

    @Override
    public int getItemViewType(int i) {
        return i >= 3 ? this.headerViewType : 0;
    }
}
