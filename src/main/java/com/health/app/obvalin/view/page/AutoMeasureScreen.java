package com.health.app.obvalin.view.page;

import app.health.viewmodel.ProgressModel;
import app.ui.binding.MeasureWaveBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;

/**
 * The camera heart-rate measurement (camera preview, pulse wave, animations). Its measuring
 * itself (reading the camera frames into a pulse) has no code anywhere in the project, so the page
 * shows its layout and its view model's state only.
 */
public final class AutoMeasureScreen extends BaseScreen<MeasureWaveBinding, ProgressModel> {
    public AutoMeasureScreen() {
        super(ProgressModel.class, R.layout.activity_auto_measure, 4);
    }

    @Override
    public final void initViews() {
    }
}
