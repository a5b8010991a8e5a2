package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.Navigator;
import base.BaseScreen;
import strings.StringDecoder;
import types.ActionKind;

/**
 * The page of one kind of measurement (records, charts, reminders); its ActionKind value comes with
 * the intent. The pages are made by name, as the fragment manager makes them again after a restart.
 */
public final class FuncManagerScreen extends BaseScreen<ViewDataBinding, Navigator> {
    public FuncManagerScreen() {
        super(Navigator.class, R.layout.activity_func_manager, 4);
    }

    @Override
    public final void initViews() {
        int kind = getIntent().getIntExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        String page;
        if (kind == ActionKind.BLOOD_SUGAR.value) {
            page = "app.chart.BodyRecordFragment";
        } else if (kind == ActionKind.HEART_RATE.value) {
            page = "app.chart.HeartTrackerFrag";
        } else if (kind == ActionKind.BMI.value) {
            page = "app.chart.BMIFragment";
        } else {
            page = "app.chart.BloodPressureFragment";
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), page);
        getSupportFragmentManager().beginTransaction().replace(binding.getRoot().getId(), fragment).commit();
    }
}
