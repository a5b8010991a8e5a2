package app.recycler;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;

/** The guide's pages (item_guided_image, each bound to its items.DetailItemModel) for the guide's pager. */
public final class GuidePageAdapter extends BaseAdapter<ViewDataBinding, Navigator> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_guided_image;
    }
}
