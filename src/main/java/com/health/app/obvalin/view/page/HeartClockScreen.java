/*
 * Screen that lists items from one DashboardModel in four RecyclerViews, adds a reminder from the
 * summary text and edits a reminder from a tapped list item. Before each of these actions, and
 * when editing mode turns on, the model's shouldPrompt(step) can first show a PromptDialog about
 * notification permission. The interrupted step is stored in selectedIndex so that handleState
 * resumes it when the prompt is dismissed. Step 0 toggles the selected flag, step 1 opens the
 * new-reminder dialog, and step 2 opens the edit dialog for the record stored in selectedRecord.
 * LiveData observers switch between the empty and filled layouts, and onResume refreshes isLoading
 * from the notification permission state.
 */
package com.health.app.obvalin.view.page;
import com.health.app.obvalin.R;
import base.BaseScreen;

import action.ActionType;
import app.chart.PermissionResultCallback;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;

import strings.StringDecoder;


import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;


import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AlarmEditDialog;
import app.dialog.PromptDialog;
import app.health.viewmodel.DashboardModel;
import app.model.ListItem;
import app.recycler.PageListAdapter;
import app.ui.binding.AbstractDashboardBinding;


import navigator.RecyclerItemClickCallback;


import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeartClockScreen extends BaseScreen<AbstractDashboardBinding, DashboardModel> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * The most recent prompt created by showPicker.
     */
    public PromptDialog dialog;
    /**
     * Registered while the field is initialised, because AndroidX requires activity result
     * launchers to be registered before the activity starts. It is launched from the prompt's
     * confirm button and from the overlay.
     */
    public final ActivityResultLauncher<ActionType> resultLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());

    /**
     * Used by the click callbacks of all four lists. The tapped item is stored first because
     * showPendingDialog reads it back from selectedRecord, both directly and when handleState
     * resumes step 2 after a prompt.
     */
    public static final void handleItemClick(HeartClockScreen heartClockScreen, ListItem listItem) {
        MutableLiveData<ListItem> selectedRecord;
        DashboardModel dashboardModel = heartClockScreen.viewModel;
        if (!(dashboardModel == null || (selectedRecord = dashboardModel.selectedRecord) == null)) {
            selectedRecord.setValue(listItem);
        }
        DashboardModel dashboardModel2 = heartClockScreen.viewModel;
        // When the prompt is due, the edit dialog is deferred until the prompt is dismissed.
        if (dashboardModel2 != null && dashboardModel2.shouldPrompt(2)) {
            heartClockScreen.showPicker(2);
        } else {
            heartClockScreen.showPendingDialog();
        }
    }

    public HeartClockScreen() {
        super(DashboardModel.class, R.layout.activity_main_content, 4);
    }

    /**
     * Called when the prompt is dismissed and resumes the step recorded by showPicker. For
     * example, showPicker(1) followed by a dismiss opens the new-reminder dialog. Without a view
     * model the index falls back to -1, which matches no branch, so nothing happens.
     */
    public final void handleState() {
        int selectedIndex;
        DashboardModel dashboardModel = this.viewModel;
        if (dashboardModel != null) {
            selectedIndex = dashboardModel.selectedIndex;
        } else {
            selectedIndex = -1;
        }
        if (selectedIndex == 0) {
            if (dashboardModel != null) {
                dashboardModel.toggleSelectedFlag();
            }
        } else if (selectedIndex == 1) {
            showDetailDialog();
        } else if (selectedIndex == 2) {
            showPendingDialog();
        }
    }

    @Override
    public final void initViews() {
        DashboardModel dashboardModel = this.viewModel;
        if (dashboardModel != null) {
            // The page index comes from the launching intent and defaults to 0. Only 0 and 1 log a
            // source event. An index of 1 later selects the PRIMARY label and the alternate first
            // argument of the dialog factory.
            int intExtra = getIntent().getIntExtra(DashboardModel.placeholder, 0);
            dashboardModel.pageIndex = intExtra;
            if (intExtra == 0) {
                EventLogger.logSource(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SECONDARY);
            } else if (intExtra == 1) {
                EventLogger.logSource(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.PRIMARY);
            }
        }
        RecyclerView recyclerView4;
        AbstractDashboardBinding abstractDashboardBinding = this.binding;
        // All four lists are set up the same way: a vertical, non-reversed layout and a separate
        // adapter over the shared view model. Each click callback resolves the item through its
        // own adapter.
        if (!(abstractDashboardBinding == null || (recyclerView4 = abstractDashboardBinding.secondaryList) == null)) {
            recyclerView4.setLayoutManager(new LinearLayoutManager(recyclerView4.getContext(), RecyclerView.VERTICAL, false));
            final PageListAdapter pageListAdapter = new PageListAdapter(this.viewModel);
            pageListAdapter.itemClickListener = new RecyclerItemClickCallback() {
                @Override
                public final void onItemClick(int i, Object obj) {
                    // The position is resolved against this list's adapter, so a tap at position 2
                    // edits the third item of this list only.
                    HeartClockScreen.handleItemClick(HeartClockScreen.this, pageListAdapter.getItem(i));
                }
            };
            recyclerView4.setAdapter(pageListAdapter);
        }
        RecyclerView recyclerView3;
        AbstractDashboardBinding abstractDashboardBinding2 = this.binding;
        if (!(abstractDashboardBinding2 == null || (recyclerView3 = abstractDashboardBinding2.footerList) == null)) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), RecyclerView.VERTICAL, false));
            final PageListAdapter pageListAdapter2 = new PageListAdapter(this.viewModel);
            pageListAdapter2.itemClickListener = new RecyclerItemClickCallback() {
                @Override
                public final void onItemClick(int i, Object obj) {
                    HeartClockScreen.handleItemClick(HeartClockScreen.this, pageListAdapter2.getItem(i));
                }
            };
            recyclerView3.setAdapter(pageListAdapter2);
        }
        RecyclerView recyclerView2;
        AbstractDashboardBinding abstractDashboardBinding3 = this.binding;
        if (!(abstractDashboardBinding3 == null || (recyclerView2 = abstractDashboardBinding3.tertiaryList) == null)) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), RecyclerView.VERTICAL, false));
            final PageListAdapter pageListAdapter3 = new PageListAdapter(this.viewModel);
            pageListAdapter3.itemClickListener = new RecyclerItemClickCallback() {
                @Override
                public final void onItemClick(int i, Object obj) {
                    HeartClockScreen.handleItemClick(HeartClockScreen.this, pageListAdapter3.getItem(i));
                }
            };
            recyclerView2.setAdapter(pageListAdapter3);
        }
        RecyclerView recyclerView;
        AbstractDashboardBinding abstractDashboardBinding4 = this.binding;
        if (!(abstractDashboardBinding4 == null || (recyclerView = abstractDashboardBinding4.primaryList) == null)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            final PageListAdapter pageListAdapter4 = new PageListAdapter(this.viewModel);
            pageListAdapter4.itemClickListener = new RecyclerItemClickCallback() {
                @Override
                public final void onItemClick(int i, Object obj) {
                    HeartClockScreen.handleItemClick(HeartClockScreen.this, pageListAdapter4.getItem(i));
                }
            };
            recyclerView.setAdapter(pageListAdapter4);
        }
        View textView;
        AbstractDashboardBinding abstractDashboardBinding5 = this.binding;
        if (!(abstractDashboardBinding5 == null || (textView = abstractDashboardBinding5.summaryText) == null)) {
            textView.setOnClickListener(v -> {
                // A new reminder, after the notification prompt when it is due
                if (this.viewModel != null && this.viewModel.shouldPrompt(1)) {
                    showPicker(1);
                } else {
                    showDetailDialog();
                }
            });
        }
        View imageView;
        AbstractDashboardBinding abstractDashboardBinding6 = this.binding;
        if (!(abstractDashboardBinding6 == null || (imageView = abstractDashboardBinding6.iconView) == null)) {
            // Sent through the back dispatcher so the icon runs the same callback as a system back
            // press, which logs an event and finishes.
            imageView.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
        // Created enabled, so it takes over every back press for the lifetime of this screen.
        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                HeartClockScreen.this.finish();
            }
        });
        View view;
        AbstractDashboardBinding abstractDashboardBinding7 = this.binding;
        if (!(abstractDashboardBinding7 == null || (view = abstractDashboardBinding7.overlayLayout) == null)) {
            // Tapping the overlay goes straight to notification settings without a prompt.
            view.setOnClickListener(v -> this.resultLauncher.launch(ActionType.NOTIFICATION_SETTINGS));
        }
        DashboardModel dashboardModel2 = this.viewModel;
        if (dashboardModel2 != null) {
            LiveData recentRecords = dashboardModel2.recentRecords;
            if (recentRecords != null) {
                // Shows the empty view instead of the content when there are no records
                final class RecordsCallback extends Lambda<Object> implements Function1<Object, Object> {
                    @Override
                    public final Object invoke(Object obj) {
                        List list = (List) obj;
                        AbstractDashboardBinding abstractDashboardBinding = HeartClockScreen.this.binding;
                        if (abstractDashboardBinding != null) {
                            // A null list is treated the same as an empty one.
                            if (list == null || list.isEmpty()) {
                                abstractDashboardBinding.contentLayout.setVisibility(View.VISIBLE);
                                abstractDashboardBinding.rootLayout.setVisibility(View.GONE);
                            } else {
                                abstractDashboardBinding.contentLayout.setVisibility(View.GONE);
                                abstractDashboardBinding.rootLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public RecordsCallback() {
                        super(1);
                    }
                }
                // Bound to this screen's lifecycle, so updates arrive only while it is active.
                recentRecords.observe(this, new RecordsCallback()::invoke);
            }
        }
        DashboardModel dashboardModel3 = this.viewModel;
        if (dashboardModel3 != null) {
            LiveData isEditing = dashboardModel3.isEditing;
            if (isEditing != null) {
                final class EditingCallback extends Lambda<Object> implements Function1<Object, Object> {
                    @Override
                    public final Object invoke(Object obj) {
                        // Only a true value acts and false is ignored. After a step-0 prompt,
                        // handleState performs the same toggle that the else branch performs
                        // directly.
                        if ((Boolean) obj) {
                            DashboardModel dashboardModel = HeartClockScreen.this.viewModel;
                            if (dashboardModel != null && dashboardModel.shouldPrompt(0)) {
                                HeartClockScreen.this.showPicker(0);
                            } else {
                                DashboardModel dashboardModel2 = HeartClockScreen.this.viewModel;
                                if (dashboardModel2 != null) {
                                    dashboardModel2.toggleSelectedFlag();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public EditingCallback() {
                        super(1);
                    }
                }
                isEditing.observe(this, new EditingCallback()::invoke);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DashboardModel dashboardModel = this.viewModel;
        if (dashboardModel != null) {
            MutableLiveData<Boolean> isLoading = dashboardModel.isLoading;
            // True while notification permission is missing. It is re-read on every resume so that
            // returning from the settings screen updates it.
            isLoading.setValue(!NotificationPermission.isGranted());
        }
    }

    /**
     * Shows the permission prompt for step i. The step is recorded first because the prompt's
     * dismiss callback relies on it to resume the action.
     */
    public final void showPicker(int i) {
        DashboardModel dashboardModel = this.viewModel;
        if (dashboardModel != null) {
            dashboardModel.selectedIndex = i;
        }
        PromptDialog.PromptDismissListener promptListener = new PromptDialog.PromptDismissListener() {
            @Override
            public final void onConfirm() {
                HeartClockScreen.this.resultLauncher.launch(ActionType.NOTIFICATION_SETTINGS);
            }

            @Override
            public final void onDismiss() {
                HeartClockScreen.this.handleState();
            }
        };
        PromptDialog promptDialog = new PromptDialog();
        Bundle bundle = new Bundle();
        // The step number is also passed to the dialog as an argument.
        bundle.putInt(StringDecoder.decode(""), i);
        promptDialog.setArguments(bundle);
        promptDialog.listener = promptListener;
        this.dialog = promptDialog;
        try {
            // The isAdded check keeps the same instance from being shown twice. Any exception from
            // show, such as FragmentManager refusing a transaction after state is saved, is
            // printed and the dialog is not shown.
            if (!promptDialog.isAdded()) {
                promptDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDetailDialog() {
        EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
        // Fresh starting values for a new reminder. The dialog returns the edited item to
        // ClockModeCallback.
        ListItem listItem = new ListItem(6, 25, true, 0, 89);
        DashboardModel dashboardModel = this.viewModel;
        AlarmEditDialog instance = AlarmEditDialog.Factory.newInstance((dashboardModel == null || dashboardModel.pageIndex != 1) ? StringDecoder.decode("") : StringDecoder.decode(""), listItem);
        DashboardModel dashboardModel2 = this.viewModel;
        // Without a view model the SECONDARY label is used, just as for page index 0. The dialog
        // instance is passed in so the callback can close it after a successful save.
        instance.listener = new ClockModeCallback((dashboardModel2 == null || dashboardModel2.pageIndex != 1) ? EventLabel.SECONDARY : EventLabel.PRIMARY, instance);
        try {
            if (!instance.isAdded()) {
                AlarmEditDialog alarmEditDialog = instance;
                alarmEditDialog.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPendingDialog() {
        LiveData selectedRecord;
        DashboardModel dashboardModel = this.viewModel;
        if (dashboardModel != null && (selectedRecord = dashboardModel.selectedRecord) != null) {
            // Does nothing when no record has been selected yet.
            ListItem listItem = (ListItem) selectedRecord.getValue();
            if (listItem != null) {
                DashboardModel dashboardModel2 = this.viewModel;
                AlarmEditDialog instance = AlarmEditDialog.Factory.newInstance((dashboardModel2 == null || dashboardModel2.pageIndex != 1) ? StringDecoder.decode("") : StringDecoder.decode(""), listItem);
                // The original record goes with the callback so the duplicate check can compare
                // the edited item against it.
                instance.listener = new ItemSaveCallback(listItem, instance);
                try {
                    if (!instance.isAdded()) {
                        AlarmEditDialog alarmEditDialog = instance;
                        alarmEditDialog.show(getSupportFragmentManager(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
