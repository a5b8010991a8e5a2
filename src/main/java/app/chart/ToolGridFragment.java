package app.chart;
import app.base.BaseFragment;

import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import common.AppContext;
import app.obvalin.chart.DataSyncManager;
import app.dispatch.CallbackDispatcher;
import app.display.DisplayValue;
import app.format.RecordFormatter;
import app.health.viewmodel.ClearFlagAction;
import app.health.viewmodel.ClearFlagLambda;
import app.health.viewmodel.ClearLoadingAction;
import app.health.viewmodel.HeartStatusModel;
import app.health.viewmodel.ResetFlagAction;
import app.record.CountRecord;
import app.record.DisplayConfig;
import app.record.DurationRecord;
import app.record.MeasureRecord;
import app.record.ValueRecord;
import app.recycler.ToolGridAdapter;
import app.result.ResultContract;
import app.result.ResultRequest;
import app.result.ResultSupport;
import app.storage.RawStore;
import strings.StringDecoder;
import app.text.TextHelper;
import app.tool.ToolCategory;
import app.tool.ToolItem;
import app.ui.binding.MeasureHistoryBaseBinding;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import core.CachedValue;

public final class ToolGridFragment extends BaseFragment<MeasureHistoryBaseBinding, HeartStatusModel> {
    public static final int INITIAL_TAB = 0;
    public final ActivityResultLauncher<ResultRequest> settingsLauncher = registerForActivityResult(new ResultContract(),
            new CallbackDispatcher(this, 27));

    public ToolGridFragment() {
        super(HeartStatusModel.class, 2131558619);
    }

    @Override
    public final void setupViews() {
        int thresholdReached;
        if (viewModel != null) {
            CachedValue threshold = CachedValue.create(AppContext.AppContextHolder,
                    StringDecoder.decode(""), 0);
            DisplayConfig config = ((RawStore) DataSyncManager.Provider.get().displaySection.store).read();
            int overThreshold;
            if (config != null) {
                if (!ResultSupport.isAvailable() && Build.VERSION.SDK_INT >= 33 && config.visible) {
                    int count = config.count;
                    KProperty<Object> thresholdProperty = HeartStatusModel.delegates[0];
                    if (count > ((Number) threshold.get()).intValue()) {
                        overThreshold = 1;
                    } else {
                        overThreshold = 0;
                    }
                } else {
                    overThreshold = 0;
                }
            } else {
                overThreshold = 0;
            }
            if (overThreshold == 1) {
                thresholdReached = 1;
            } else {
                thresholdReached = 0;
            }
        } else {
            thresholdReached = 0;
        }
        if (thresholdReached == 0) {
            HeartStatusModel statusModel = viewModel;
            if (statusModel != null) {
                statusModel.refreshPermissionState();
            }
            HeartStatusModel promptModel = viewModel;
            LiveData data;
            boolean canShow;
            if (promptModel != null && (data = promptModel.canShowHeartRate) != null) {
                canShow = Intrinsics.areEqual(data.s5Ck(), Boolean.TRUE);
            } else {
                canShow = false;
            }
            if (canShow) {
                String eventName = StringDecoder.decode("");
                EventLogger.logEvent(eventName, EventCategory.GENERAL, EventAction.TRACK, EventLabel.SHOW);
            }
        }
        HeartStatusModel adapterModel = viewModel;
        ToolGridAdapter adapter = new ToolGridAdapter(adapterModel);
        MeasureHistoryBaseBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView historyList = listBinding.historyList;
            if (historyList != null) {
                historyList.getContext();
                historyList.setLayoutManager(new GridLayoutManager(historyList.getContext(), 2));
                historyList.setAdapter(adapter);
            }
        }
        MeasureHistoryBaseBinding footerBinding = this.binding;
        if (footerBinding != null) {
            View footerLayout = footerBinding.footerLayout;
            if (footerLayout != null) {
                footerLayout.setOnClickListener(new ToolShortcutClickListener(this, 0));
            }
        }
        MeasureHistoryBaseBinding headerBinding = this.binding;
        if (headerBinding != null) {
            View listHeader = headerBinding.listHeader;
            if (listHeader != null) {
                listHeader.setOnClickListener(new ToolClickListener(this, 0));
            }
        }
        MeasureHistoryBaseBinding statsBinding = this.binding;
        if (statsBinding != null) {
            View view = statsBinding.statsLayout;
            if (view != null) {
                view.setOnClickListener(new ToolShortcutClickListener(this, 1));
            }
        }
        MeasureHistoryBaseBinding summaryBinding = this.binding;
        if (summaryBinding != null) {
            View view = summaryBinding.summaryLayout;
            if (view != null) {
                view.setOnClickListener(new ToolClickListener(this, 1));
            }
        }
        MeasureHistoryBaseBinding toggleBinding = this.binding;
        if (toggleBinding != null) {
            View view = toggleBinding.toggleLayout;
            if (view != null) {
                view.setOnClickListener(new ToolShortcutClickListener(this, 2));
            }
        }
        MeasureHistoryBaseBinding actionBinding = this.binding;
        if (actionBinding != null) {
            View view = actionBinding.actionButton;
            if (view != null) {
                view.setOnClickListener(new ToolClickListener(this, 2));
            }
        }
        HeartStatusModel toolModel = viewModel;
        if (toolModel != null) {
            try {
                String[] primaryTitles = AppContext.getContext().getResources().getStringArray(2130903131);
                String[] primarySubtitles = AppContext.getContext().getResources().getStringArray(2130903130);
                TypedArray primaryIcons = AppContext.getContext().getResources().obtainTypedArray(2130903129);
                TypedArray primaryImages = AppContext.getContext().getResources().obtainTypedArray(2130903104);
                String[] secondaryTitles = AppContext.getContext().getResources().getStringArray(2130903074);
                String[] secondarySubtitles = AppContext.getContext().getResources().getStringArray(2130903073);
                TypedArray secondaryIcons = AppContext.getContext().getResources().obtainTypedArray(2130903072);
                TypedArray secondaryImages = AppContext.getContext().getResources().obtainTypedArray(2130903047);
                String[] tertiaryTitles = AppContext.getContext().getResources().getStringArray(2130903102);
                String[] tertiarySubtitles = AppContext.getContext().getResources().getStringArray(2130903101);
                TypedArray tertiaryIcons = AppContext.getContext().getResources().obtainTypedArray(2130903100);
                TypedArray tertiaryImages = AppContext.getContext().getResources().obtainTypedArray(2130903075);
                ArrayList picked = new ArrayList<>();
                ArrayList<ToolItem> items = new ArrayList<>();
                // Pick four distinct tool indices at random, then give each a random category.
                while (true) {
                    j6k3r.HHk_2 indices = TG9JnE.pm6_2.StdC(primaryTitles);
                    int index = FK.f3tC0_2.StdC(gtYpc.jr_2.s5Ck, indices);
                    if (!picked.contains(index)) {
                        picked.add(Integer.valueOf(index));
                        if (picked.size() == 4) {
                            Iterator iterator = picked.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextPosition = position + 1;
                                if (position < 0) {
                                    FK.f3tC0_2.aU74QS();
                                    throw null;
                                }
                                int toolIndex = ((Number) next).intValue();
                                j6k3r.HHk_2 categoryRange = TG9JnE.pm6_2.StdC(ToolCategory.values());
                                int categoryId = FK.f3tC0_2.StdC(gtYpc.jr_2.s5Ck, categoryRange);
                                ToolCategory primary = ToolCategory.PRIMARY;
                                if (categoryId == primary.id) {
                                    String title = primaryTitles[toolIndex];
                                    int icon = primaryIcons.getResourceId(toolIndex, 0);
                                    int image = primaryImages.getResourceId(toolIndex, 0);
                                    int iconState = toolModel.iconForIndex(toolIndex);
                                    String subtitle = primarySubtitles[toolIndex];
                                    items.add(new ToolItem(toolIndex, title, icon, image, iconState, subtitle, null,
                                            primary, 320));
                                } else {
                                    ToolCategory secondary = ToolCategory.SECONDARY;
                                    if (categoryId == secondary.id) {
                                        String title = secondaryTitles[toolIndex];
                                        int icon = secondaryIcons.getResourceId(toolIndex, 0);
                                        int image = secondaryImages.getResourceId(toolIndex, 0);
                                        int iconState = toolModel.iconForIndex(toolIndex);
                                        String subtitle = secondarySubtitles[toolIndex];
                                        items.add(new ToolItem(toolIndex, title, icon, image, iconState, subtitle,
                                                null, secondary, 320));
                                    } else {
                                        ToolCategory tertiary = ToolCategory.TERTIARY;
                                        if (categoryId == tertiary.id) {
                                            String title = tertiaryTitles[toolIndex];
                                            int icon = tertiaryIcons.getResourceId(toolIndex, 0);
                                            int image = tertiaryImages.getResourceId(toolIndex, 0);
                                            int iconState = toolModel.iconForIndex(toolIndex);
                                            String subtitle = tertiarySubtitles[toolIndex];
                                            items.add(new ToolItem(toolIndex, title, icon, image, iconState, subtitle,
                                                    null, tertiary, 320));
                                        }
                                    }
                                }
                                position = nextPosition;
                            }
                            toolModel.items.Sa9dK(items);
                            primaryIcons.recycle();
                            primaryImages.recycle();
                            secondaryIcons.recycle();
                            secondaryImages.recycle();
                            tertiaryIcons.recycle();
                            tertiaryImages.recycle();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HeartStatusModel statusModel = viewModel;
        if (statusModel != null) {
            statusModel.refreshPermissionState();
        }
        String screenName = StringDecoder.decode("");
        String missingHint = null;
        EventLogger.log(EventCategory.GENERAL, EventAction.TRACK, screenName, null);
        HeartStatusModel model = viewModel;
        if (model != null) {
            DurationRecord durationRecord = DataSyncManager.Provider.get().durationSection.store.load();
            CountRecord countRecord = DataSyncManager.Provider.get().countSection.store.load();
            MeasureRecord measureRecord = DataSyncManager.Provider.get().measureSection.store.load();
            ValueRecord valueRecord = DataSyncManager.Provider.get().valueSection.store.load();
            if (durationRecord != null) {
                model.isSyncing.Sa9dK(Boolean.TRUE);
                MutableLiveData<String> titleText = model.titleText;
                StringBuilder builder = new StringBuilder();
                TextHelper.append(builder, durationRecord.day, "");
                StringBuilder withHour = builder.append(durationRecord.hour);
                titleText.Sa9dK(withHour.append(AppContext.getString(2131952208)).toString());
                model.unitText.Sa9dK(FK.zR_2.q6MTj(durationRecord.level).H5KSG);
                Unit unit = Unit.INSTANCE;
            } else {
                new ClearFlagLambda(model);
            }
            if (countRecord != null) {
                model.isConnected.Sa9dK(Boolean.TRUE);
                MutableLiveData subtitleText = model.subtitleText;
                int value = countRecord.value;
                subtitleText.Sa9dK(value + AppContext.getString(2131952202));
                model.statusText.Sa9dK(countRecord.status().label());
                Unit unit = Unit.INSTANCE;
            } else {
                new ClearFlagAction(model);
            }
            if (measureRecord != null) {
                model.isEnabled.Sa9dK(Boolean.TRUE);
                RecordFormatter formatter = RecordFormatter.INSTANCE;
                DisplayValue display = RecordFormatter.format(formatter, measureRecord, false);
                MutableLiveData<String> dateText = model.dateText;
                StringBuilder builder = new StringBuilder().append(display != null ? display.text() : null);
                String suffix;
                if (display != null) {
                    suffix = RecordFormatter.unitSuffix();
                } else {
                    suffix = null;
                }
                dateText.Sa9dK(builder.append(suffix).toString());
                model.hintText.Sa9dK(display != null ? display.hint : missingHint);
                Unit unit = Unit.INSTANCE;
            } else {
                new ClearLoadingAction(model);
            }
            if (valueRecord != null) {
                model.isRefreshing.Sa9dK(Boolean.TRUE);
                model.valueText.Sa9dK(String.valueOf(valueRecord.amount()));
                model.footerText.Sa9dK(valueRecord.category().displayName());
                Unit unit = Unit.INSTANCE;
            } else {
                new ResetFlagAction(model);
            }
        }
    }
}
