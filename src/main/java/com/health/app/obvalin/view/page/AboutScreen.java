package com.health.app.obvalin.view.page;

import android.content.pm.PackageManager;

import app.health.viewmodel.HeartLeadCounter;
import app.ui.binding.StatsBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;

/** About the app: its texts are in the layout; the screen adds the version. Its back label closes it (the binding). */
public final class AboutScreen extends BaseScreen<StatsBinding, HeartLeadCounter> {
    public AboutScreen() {
        super(HeartLeadCounter.class, R.layout.activity_clickable_info, 4);
    }

    @Override
    public final void initViews() {
        try {
            binding.valueView.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
