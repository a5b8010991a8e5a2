package com.health.app.obvalin.view.page;

import app.base.Navigator;
import app.ui.binding.NameBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;

/** The disclaimers: text in the layout; its back button closes it (the binding). */
public final class DisclaimersScreen extends BaseScreen<NameBinding, Navigator> {
    public DisclaimersScreen() {
        super(Navigator.class, R.layout.activity_item_action, 4);
    }

    @Override
    public final void initViews() {
    }
}
