package com.health.app.obvalin.view.page;


import app.base.Navigator;
import app.ui.binding.IconButtonBaseBinding;
import app.ui.listeners.MeasureClickListener;
import base.BaseScreen;

/** How to measure the pulse with the camera (a picture); its button closes it. */
public final class MeasureStudyScreen extends BaseScreen<IconButtonBaseBinding, Navigator> {
    public MeasureStudyScreen() {
        super(Navigator.class, 2131558450, 4);
    }

    @Override
    public final void initViews() {
        binding.confirmButton.setOnClickListener(new MeasureClickListener(this, 0));
    }
}
