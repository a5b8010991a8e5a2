/*
 * Turns a click on one of ToolGridFragment's views into an action chosen by the integer code fixed
 * at construction. Code 0 logs a tracking event and opens FuncManagerScreen with an intent naming
 * the heart-rate action kind. Code 1 logs and opens BMIRecordScreen. Any other code asks the
 * hosting screen's TabSelectModel to show tab 2. Each path reads the fragment's view model or
 * activity at click time, so the listener keeps nothing beyond the code and the fragment.
 */
package app.chart;
import base.BaseScreen;
import app.base.BaseFragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.health.viewmodel.HeartStatusModel;
import app.health.viewmodel.TabSelectModel;
import strings.StringDecoder;
import types.ActionKind;
import com.health.app.obvalin.view.page.BMIRecordScreen;
import com.health.app.obvalin.view.page.FuncManagerScreen;

public final class ToolClickListener implements View.OnClickListener {
    public final int action;
    public final ToolGridFragment fragment;

    public ToolClickListener(ToolGridFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = action;
        // Starts at 1, meaning tab 2 is already shown. It drops to 0 when the model, its tabIndex
        // LiveData or that LiveData's value is null, or when the value is not 2.
        int alreadySelected = 1;
        switch (selectedAction) {
            case 0:
                {
                    BaseFragment baseFragment = fragment;
                    // The view model is read at click time; while it is null the click does
                    // nothing, not even the log call.
                    HeartStatusModel model = (HeartStatusModel) baseFragment.viewModel;
                    if (model != null) {
                        EventLogger.log(EventCategory.GENERAL, EventAction.TRACK, StringDecoder.decode(""), null);
                        Intent intent = new Intent();
                        // The intent carries the heart-rate kind's value and the integer 1 under
                        // decoded keys; the model, the target screen class and 4 are passed to
                        // Navigator.navigate.
                        intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                        intent.putExtra(StringDecoder.decode(""), 1);
                        app.base.Navigator.navigate(model, intent, FuncManagerScreen.class, 4);
                    }
                    return;
                }
            case 1:
                {
                    BaseFragment baseFragment = fragment;
                    HeartStatusModel model = (HeartStatusModel) baseFragment.viewModel;
                    if (model != null) {
                        EventLogger.log(EventCategory.GENERAL, EventAction.TRACK, StringDecoder.decode(""), null);
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(""), 1);
                        app.base.Navigator.navigate(model, intent, BMIRecordScreen.class, 4);
                    }
                    return;
                }
            default:
                {
                    Fragment host = fragment;
                    // getActivity returns null when the fragment is detached; the instanceof test
                    // then fails and the click is ignored.
                    FragmentActivity activity = host.getActivity();
                    // the home screen is the screen whose view model switches the tabs
                    if (activity instanceof BaseScreen && ((BaseScreen) activity).viewModel instanceof TabSelectModel) {
                        BaseScreen homeActivity = (BaseScreen) activity;
                        TabSelectModel tabModel = (TabSelectModel) homeActivity.viewModel;
                        LiveData data;
                        Integer tab;
                        // Example: tabIndex holding 0 sets alreadySelected to 0 and selectTab(2)
                        // runs, while holding 2 leaves it at 1 and nothing changes. A null
                        // LiveData or value also leads to selectTab(2) as long as the model itself
                        // exists.
                        if (tabModel == null || (data = tabModel.tabIndex) == null || (tab = (Integer) data.getValue()) == null
                                || tab.intValue() != 2) {
                            alreadySelected = 0;
                        }
                        // Switch to tab 2 unless it is already showing.
                        if (alreadySelected == 0) {
                            TabSelectModel selectModel = (TabSelectModel) homeActivity.viewModel;
                            if (selectModel != null) {
                                selectModel.selectTab(2);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
