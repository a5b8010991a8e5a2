package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.health.viewmodel.HeartStatusModel;

/** The tool cards of the tools page, two to a row. */
public final class ToolGridAdapter extends BaseAdapter<ViewDataBinding, HeartStatusModel> {
    public ToolGridAdapter(HeartStatusModel model) {
        super(4, model);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_heart_data_item;
    }
}
