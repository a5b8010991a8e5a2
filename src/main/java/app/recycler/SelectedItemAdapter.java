/*
 * Adapter that inflates item_ref for every view type and can report which TextItemState among its
 * items is marked selected.
 */
package app.recycler;

import java.util.Iterator;

import app.base.BaseAdapter;
import app.base.Navigator;
import state.TextItemState;
import app.ui.binding.ItemBindingBase;
import com.health.app.obvalin.R;

public final class SelectedItemAdapter extends BaseAdapter<ItemBindingBase, Navigator> {
    /**
     * Returns the first TextItemState whose selected flag is true and skips items of other types.
     * It returns null when nothing is selected or items is empty.
     */
    public final TextItemState findSelectedItem() {
        Object obj;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (obj instanceof TextItemState) {
                TextItemState state = (TextItemState) obj;
                if (state.selected) {
                    break;
                }
            }
        }
        if (obj instanceof TextItemState) {
            return (TextItemState) obj;
        }
        return null;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_ref;
    }
}
