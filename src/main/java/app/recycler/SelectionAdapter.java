package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;

/** The measurement types of the type picker, each with its record count. */
public final class SelectionAdapter extends BaseAdapter<ViewDataBinding, Navigator> {
    public SelectionAdapter() {
        super(0, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_title2;
    }
}
