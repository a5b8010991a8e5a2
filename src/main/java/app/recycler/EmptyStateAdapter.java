/*
 * Adapter that runs init() after being constructed with no view model, and inflates
 * message_list_item for every row whatever view type is asked for.
 */
package app.recycler;

import app.base.BaseAdapter;
import app.base.Navigator;
import app.ui.binding.MessageBinding;
import com.health.app.obvalin.R;

public final class EmptyStateAdapter extends BaseAdapter<MessageBinding, Navigator> {
    public EmptyStateAdapter() {
        super(0, null);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.message_list_item;
    }
}
