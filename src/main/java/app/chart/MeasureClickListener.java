/*
 * Handles clicks on a HeartTrackerFrag, choosing by caseId: case 0 starts a measurement, case 1
 * opens a segment picker, and any other value logs analytics and starts a data sync. Case 0 logs a
 * different event depending on whether the view model's lastValue is above zero. It then goes to
 * the auto-measure screen when PermissionState reports granted; otherwise a stored count decides
 * between launching pickerLauncher with CAMERA and opening the function manager screen. The sync
 * path passes a HorizontalBarPresenter built on the fragment and runs only while the fragment has
 * an activity.
 */
package app.chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.health.app.obvalin.view.page.AutoMeasureScreen;
import com.health.app.obvalin.view.page.FuncManagerScreen;

import java.util.ArrayList;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.base.Navigator;
import app.dialog.SelectionDialog;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.HeartTrackerModel;
import types.ActionKind;
import action.ActionType;
import app.permission.PermissionState;
import strings.StringDecoder;
import app.obvalin.chart.DataSyncManager;
import kotlin.reflect.KProperty;
import core.CachedValue;
import common.AppContext;

public final class MeasureClickListener implements View.OnClickListener {
    public final int caseId;
    public final HeartTrackerFrag fragment;

    @Override
    public final void onClick(View view) {
        // This fallback is shared by the last-value read and the stored count, so a missing value
        // counts as zero in both.
        Integer defaultValue = 0;
        switch (this.caseId) {
            case 0: {
                HeartTrackerFrag owner = this.fragment;
                KProperty<Object>[] propertyDelegates = HeartTrackerFrag.propertyDelegates;
                HeartTrackerModel viewModel = owner.viewModel;
                LiveData liveData;
                Integer lastValue;
                // A null at any link (view model, LiveData or its value) falls back to 0, which
                // selects the first-measurement event.
                if (viewModel == null || (liveData = viewModel.lastValue) == null
                        || (lastValue = (Integer) liveData.getValue()) == null) {
                    lastValue = defaultValue;
                }
                if (lastValue.intValue() > 0) {
                    EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MEASURE_WITH_RECORDS);
                } else {
                    EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.MEASURE_FIRST);
                }
                if (PermissionState.isGranted()) {
                    HeartTrackerModel navigator = owner.viewModel;
                    if (navigator != null) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(""), EventLabel.AUTO_MEASURE.value);
                        Navigator.navigate(navigator, intent, AutoMeasureScreen.class, 4);
                    }
                } else {
                    CachedValue storedCount = CachedValue.create(AppContext.INSTANCE,
                            StringDecoder.decode(""), defaultValue);
                    KProperty<Object> property = HeartTrackerFrag.propertyDelegates[0];
                    // Stored counts of 0 and 1 launch the picker with CAMERA, while 2 or more open
                    // the function manager screen. Nothing in this method changes the count.
                    if (((Number) storedCount.getValue()).intValue() < 2) {
                        owner.pickerLauncher.launch(ActionType.CAMERA);
                    } else {
                        HeartTrackerModel navigator = owner.viewModel;
                        if (navigator != null) {
                            Intent intent = new Intent();
                            intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                            Navigator.navigate(navigator, intent, FuncManagerScreen.class, 4);
                        }
                    }
                }
                return;
            }
            case 1: {
                HeartTrackerFrag owner = this.fragment;
                HeartTrackerModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    // No dialog is shown when the view model or its segments list is null.
                    ArrayList segments = viewModel.segments;
                    if (segments != null) {
                        TabSelectionListener itemSelectListener = new TabSelectionListener(owner);
                        SelectionDialog selectionDialog = new SelectionDialog();
                        Bundle bundle = new Bundle();
                        // The segments list goes into the dialog's arguments as a Serializable, so
                        // it comes back with the dialog if the dialog is recreated.
                        bundle.putSerializable(StringDecoder.decode(""), segments);
                        selectionDialog.setArguments(bundle);
                        // Selections made in the dialog are passed to a TabSelectionListener that
                        // holds this fragment.
                        selectionDialog.selectionListener = itemSelectListener;
                        if (selectionDialog.isAdded()) {
                            selectionDialog = null;
                        }
                        if (selectionDialog != null) {
                            // The dialog is shown through the child fragment manager with no tag,
                            // so it belongs to this fragment.
                            selectionDialog.show(owner.getChildFragmentManager(), null);
                        }
                    }
                }
                return;
            }
            default: {
                HeartTrackerFrag owner = this.fragment;
                EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.TRACKER);
                // Without an activity, only the first event is logged; the detail event,
                // timestamp, dialog and sync all need the host.
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.STATS);
                    HomeViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        viewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    // The HEART_RATE result dialog is shown before the sync starts.
                    owner.showResultDialog(ActionKind.HEART_RATE, 1, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""),
                            new HorizontalBarPresenter(owner));
                }
                return;
            }
        }
    }

    public MeasureClickListener(HeartTrackerFrag fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
