package com.health.app.obvalin.view.page;

import app.health.viewmodel.HeartLeadActivity;
import app.ui.binding.StatsRowBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;
import strings.StringDecoder;

/**
 * The blood-sugar unit (mmol/L or mg/dL). The binding switches and saves the unit; the intent says
 * whether the guide follows (the way into the app) or the screen just closes (from the settings).
 */
public final class BSUnitScreen extends BaseScreen<StatsRowBinding, HeartLeadActivity> {
    public BSUnitScreen() {
        super(HeartLeadActivity.class, R.layout.activity_tab_selector, 4);
    }

    @Override
    public final void initViews() {
        viewModel.leadConnected = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        viewModel.leadType = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    }
}
