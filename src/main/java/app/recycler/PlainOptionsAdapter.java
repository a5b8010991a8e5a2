package app.recycler;

import app.R;
import app.base.BaseAdapter;
import app.health.viewmodel.OptionsViewModel;
import app.ui.binding.PlainBinding;

public final class PlainOptionsAdapter extends BaseAdapter<PlainBinding, OptionsViewModel> {
    public PlainOptionsAdapter(OptionsViewModel optionsViewModel) {
        super(4, optionsViewModel);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_expanded_menu;
    }
}
