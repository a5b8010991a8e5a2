package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;

/** The note labels as chips; a marked label is one the record has. */
public final class LabelAdapter extends BaseAdapter<ViewDataBinding, Navigator> {
    public LabelAdapter() {
        super(0, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_selectable_text;
    }
}
