package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.health.viewmodel.HeartTrackerModel;

/** The heart-rate tab's latest measurements (item_heart_record rows, each bound to its record and to the model). */
public final class HeartListAdapter extends BaseAdapter<ViewDataBinding, HeartTrackerModel> {
    public HeartListAdapter(HeartTrackerModel model) {
        super(4, model);
        init();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_heart_record;
    }
}
