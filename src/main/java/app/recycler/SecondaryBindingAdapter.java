/*
 * Adapter that hands a LanguageSettingsModel to BaseAdapter, runs init() once constructed, and
 * inflates list_item_subtitle for every row, since the view type is ignored.
 */
package app.recycler;

import app.base.BaseAdapter;
import app.health.viewmodel.LanguageSettingsModel;
import app.ui.binding.PlainBinding;
import com.health.app.obvalin.R;

public final class SecondaryBindingAdapter extends BaseAdapter<PlainBinding, LanguageSettingsModel> {
    public SecondaryBindingAdapter(LanguageSettingsModel languageSettingsModel) {
        super(4, languageSettingsModel);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_subtitle;
    }
}
