/*
 * Hosts four tab fragments in a pager that only TabSelectModel moves. Each tab label calls
 * selectTab, and the tabIndex observer switches the page without animation and marks only the
 * matching label as selected. A permission launcher is registered, and when notifications are not
 * granted, a ConfirmDialog is shown whose HomeDialogListener gets this screen.
 */
package com.health.app.obvalin.view.page;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import action.ActionType;
import app.chart.ChartFragment;
import app.chart.DashboardFragment;
import app.chart.SettingsFragment;
import app.chart.ToolGridFragment;
import app.dialog.ConfirmDialog;
import app.health.viewmodel.TabSelectModel;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import app.ui.binding.ViewPagerBinding;
import app.ui.listeners.HomeDialogListener;
import base.BaseScreen;

import com.health.app.obvalin.R;

import ui.ViewHelper;

/**
 * The home screen: the tab host that TabSelectModel switches. Its tabs are the tracker, the
 * tools, the explore list and the settings page. When notifications are off it asks for them in a
 * ConfirmDialog, whose HomeDialogListener launches the request through navigator.
 */
public final class HomeScreen extends BaseScreen<ViewPagerBinding, TabSelectModel> {
    public ActivityResultLauncher<ActionType> navigator;

    public HomeScreen() {
        super(TabSelectModel.class, R.layout.activity_home, 4);
    }

    @Override
    public void initViews() {
        // The result of the permission request is not inspected; it only leads to registerView
        // being called with null.
        navigator = registerForActivityResult(new PermissionContract(), result -> ViewHelper.INSTANCE.registerView(null));
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 3 follow the order of the tab labels below; position 3 and above
                // gives the settings page.
                switch (position) {
                    case 0:
                        return new ChartFragment();
                    case 1:
                        return new ToolGridFragment();
                    case 2:
                        return new DashboardFragment();
                    default:
                        return new SettingsFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        // Swiping is turned off, so the page changes only through tabIndex.
        binding.pager.setUserInputEnabled(false);
        TextView[] tabs = {binding.titleView, binding.subtitleView, binding.footerView, binding.actionView};
        int[] labels = {R.string.tab_tracker, R.string.tab_tools, R.string.tab_explore, R.string.tab_settings};
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i for the lambda, which needs an effectively final value; tab i selects
            // index i.
            int index = i;
            tabs[i].setText(labels[i]);
            tabs[i].setOnClickListener(v -> viewModel.selectTab(index));
        }
        // A re-created screen also receives the current tabIndex, if it has one, so the pager and
        // the labels line up again.
        viewModel.tabIndex.observe(this, index -> {
            binding.pager.setCurrentItem(index, false);
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setSelected(i == index);
            }
        });
        if (!NotificationPermission.isGranted()) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.callback = new HomeDialogListener(this);
            dialog.show(getSupportFragmentManager(), null);
        }
    }
}
