package com.health.app.obvalin.view.page;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.health.viewmodel.LanguageSettingsModel;
import app.recycler.SecondaryBindingAdapter;
import app.ui.binding.RecyclerTextBinding;
import base.BaseScreen;

import com.health.app.obvalin.R;

/**
 * The language list, the current language first. Its rows select a language and the confirm
 * button applies it and starts the app again (the bindings' handlers).
 */
public final class LanguageScreen extends BaseScreen<RecyclerTextBinding, LanguageSettingsModel> {
    public LanguageScreen() {
        super(LanguageSettingsModel.class, R.layout.activity_language, 4);
    }

    @Override
    public void initViews() {
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(new SecondaryBindingAdapter(viewModel));
    }
}
