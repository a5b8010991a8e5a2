package com.health.app.obvalin.view.page;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.Navigator;
import base.BaseScreen;
import com.health.app.obvalin.R;
import strings.StringDecoder;
import types.ActionKind;

/**
 * The result of a saved measurement: its kind (an ActionKind value) and the record come with the
 * intent, and the result page of that kind reads the record from it. It lays out like
 * FuncManagerScreen (one frame), and makes its pages by name the same way.
 */
public final class ResultManagerScreen extends BaseScreen<ViewDataBinding, Navigator> {
    public ResultManagerScreen() {
        super(Navigator.class, R.layout.activity_func_manager, 4);
    }

    @Override
    public final void initViews() {
        int kind = getIntent().getIntExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        String page;
        if (kind == ActionKind.BLOOD_SUGAR.value) {
            page = "app.chart.StatsFragment";
        } else if (kind == ActionKind.HEART_RATE.value) {
            page = "app.chart.HealthRecordFragment";
        } else if (kind == ActionKind.BMI.value) {
            page = "app.chart.ChartFragment4";
        } else {
            page = "app.chart.ChartFragment3";
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), page);
        getSupportFragmentManager().beginTransaction().replace(binding.getRoot().getId(), fragment).commit();
    }
}
