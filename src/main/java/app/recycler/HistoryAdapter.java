package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.health.viewmodel.BodyScaleModel;

/** The blood-sugar page's latest readings, side by side. */
public final class HistoryAdapter extends BaseAdapter<ViewDataBinding, BodyScaleModel> {
    public HistoryAdapter(BodyScaleModel model) {
        super(0, model);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_record;
    }
}
