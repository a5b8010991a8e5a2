package com.health.app.obvalin.view.page;


import com.health.app.obvalin.R;
import app.base.Navigator;
import app.ui.binding.IconButtonBaseBinding;
import app.ui.listeners.MeasureClickListener;
import base.BaseScreen;

/** How to measure the pulse with the camera (a picture); its button closes it. */
public final class MeasureStudyScreen extends BaseScreen<IconButtonBaseBinding, Navigator> {
    public MeasureStudyScreen() {
        super(Navigator.class, R.layout.activity_measure_study, 4);
    }

    @Override
    public final void initViews() {
        binding.confirmButton.setOnClickListener(new MeasureClickListener(this, 0));
    }
}
