package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;
import model.CheckableItem;

/** The options of a one-choice picker, two to a row. */
public final class OptionAdapter extends BaseAdapter<ViewDataBinding, Navigator> {
    public OptionAdapter() {
        super(0, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_checkable_text;
    }

    /** The checked option, or null when none is. */
    public final CheckableItem getSelectedItem() {
        for (Object item : items) {
            if (item instanceof CheckableItem && ((CheckableItem) item).checked) {
                return (CheckableItem) item;
            }
        }
        return null;
    }
}
