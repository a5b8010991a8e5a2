/*
 * Shows four randomly chosen tool cards in a two-column grid, wires six views to ToolClickListener
 * or RecordClickListener codes, and fills the shared HeartStatusModel's text LiveData from the
 * newest stored health records. setupViews first runs a notification check, and only when that
 * check does not hold does it refresh the model's permission state and log a show event. It then
 * attaches the adapter and the listeners, builds the card list from resource arrays and posts it
 * to the model's items. onResume refreshes permission state again and logs the screen. For each
 * record type it then sets a flag and texts, or hands the model to a clearing action when no
 * record exists.
 */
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
import sync.UserDataSyncManager;
import action.ActionType;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import app.model.BodyProfile;
import app.model.BsRecord;
import app.model.DetailItem;
import app.model.ScheduleEntry;
import app.model.Span;
import chart.ChartMath;
import config.UnitSystem;
import hometypes.CardItem;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import state.PressureLevel;
import types.ThemeMode;
import ui.RestingLevel;
import util.ChartUtils;
import app.health.viewmodel.ClearFlagAction;
import app.health.viewmodel.ClearLoadingAction;
import app.health.viewmodel.HeartStatusModel;
import app.health.viewmodel.ResetFlagAction;
import app.recycler.ToolGridAdapter;
import strings.StringDecoder;
import app.ui.binding.MeasureHistoryBaseBinding;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import core.CachedValue;
import com.health.app.obvalin.R;

public final class ToolGridFragment extends BaseFragment<MeasureHistoryBaseBinding, HeartStatusModel> {
    public static final int INITIAL_TAB = 0;
    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * as AndroidX requires before the fragment is started; results go to PermissionResultCallback.
     */
    public final ActivityResultLauncher<ActionType> settingsLauncher = registerForActivityResult(new PermissionContract(),
            new PermissionResultCallback());

    public ToolGridFragment() {
        super(HeartStatusModel.class, R.layout.fragment_item_detail);
    }

    @Override
    public final void setupViews() {
        // Becomes 1 only when every condition holds: a view model is present, a stored settings
        // Span exists, notification permission is not granted, the device runs API 33 or later,
        // the Span is enabled and its count exceeds the cached value.
        int thresholdReached;
        if (viewModel != null) {
            // Cached integer under a decoded key with default 0, read below through Number.
            CachedValue threshold = CachedValue.create(AppContext.AppContextHolder,
                    StringDecoder.decode(""), 0);
            Span config = UserDataSyncManager.Companion.getInstance().settings.dao.read();
            int overThreshold;
            if (config != null) {
                // API 33 is where posting notifications became a runtime permission; below it, or
                // when permission is already granted, the result is 0.
                if (!NotificationPermission.isGranted() && Build.VERSION.SDK_INT >= 33 && config.enabled) {
                    int count = config.count;
                    KProperty<Object> thresholdProperty = HeartStatusModel.delegates[0];
                    // Example: count 3 against a cached 2 gives 1, and count 2 against 2 gives 0,
                    // so equal values do not reach the threshold.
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
        // Runs only when the threshold path was not taken. canShowHeartRate must hold exactly TRUE
        // for the show event; a null LiveData or value counts as false.
        if (thresholdReached == 0) {
            HeartStatusModel statusModel = viewModel;
            if (statusModel != null) {
                statusModel.refreshPermissionState();
            }
            HeartStatusModel promptModel = viewModel;
            LiveData data;
            boolean canShow;
            if (promptModel != null && (data = promptModel.canShowHeartRate) != null) {
                canShow = Intrinsics.areEqual(data.getValue(), Boolean.TRUE);
            } else {
                canShow = false;
            }
            if (canShow) {
                EventLogger.logEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.TRACK, EventLabel.SHOW);
            }
        }
        HeartStatusModel adapterModel = viewModel;
        // The adapter receives viewModel as it stands at this point.
        ToolGridAdapter adapter = new ToolGridAdapter(adapterModel);
        MeasureHistoryBaseBinding listBinding = this.binding;
        // binding is re-read and null-checked before each view, so a missing binding or view skips
        // only that step.
        if (listBinding != null) {
            RecyclerView historyList = listBinding.recyclerList;
            if (historyList != null) {
                historyList.getContext();
                // Span count 2 lays the cards out two per row.
                historyList.setLayoutManager(new GridLayoutManager(historyList.getContext(), 2));
                historyList.setAdapter(adapter);
            }
        }
        MeasureHistoryBaseBinding footerBinding = this.binding;
        if (footerBinding != null) {
            View footerLayout = footerBinding.footerLayout;
            if (footerLayout != null) {
                // Codes per view: the footer, dots and events layouts get RecordClickListener 0, 1
                // and 2. The empty layout, detail layout and action button get ToolClickListener 0
                // (heart-rate screen), 1 (BMI record screen) and 2 (switch to tab 2).
                footerLayout.setOnClickListener(new RecordClickListener(this, 0));
            }
        }
        MeasureHistoryBaseBinding headerBinding = this.binding;
        if (headerBinding != null) {
            View listHeader = headerBinding.emptyLayout;
            if (listHeader != null) {
                listHeader.setOnClickListener(new ToolClickListener(this, 0));
            }
        }
        MeasureHistoryBaseBinding statsBinding = this.binding;
        if (statsBinding != null) {
            View view = statsBinding.dotsLayout;
            if (view != null) {
                view.setOnClickListener(new RecordClickListener(this, 1));
            }
        }
        MeasureHistoryBaseBinding summaryBinding = this.binding;
        if (summaryBinding != null) {
            View view = summaryBinding.detailLayout;
            if (view != null) {
                view.setOnClickListener(new ToolClickListener(this, 1));
            }
        }
        MeasureHistoryBaseBinding toggleBinding = this.binding;
        if (toggleBinding != null) {
            View view = toggleBinding.eventsLayout;
            if (view != null) {
                view.setOnClickListener(new RecordClickListener(this, 2));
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
                // Variables pair with arrays by ThemeMode, not by name: the primary ones load the
                // tertiary arrays, the secondary ones the primary arrays, and the tertiary ones
                // the secondary arrays. Each set is indexed by a tool index drawn from
                // primaryTitles' range, so every array needs at least that many entries.
                String[] primaryTitles = AppContext.getContext().getResources().getStringArray(R.array.article_titles_tertiary);
                String[] primarySubtitles = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_tertiary);
                TypedArray primaryIcons = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_tertiary);
                TypedArray primaryImages = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_tertiary);
                String[] secondaryTitles = AppContext.getContext().getResources().getStringArray(R.array.article_titles_primary);
                String[] secondarySubtitles = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_primary);
                TypedArray secondaryIcons = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_primary);
                TypedArray secondaryImages = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_primary);
                String[] tertiaryTitles = AppContext.getContext().getResources().getStringArray(R.array.article_titles_secondary);
                String[] tertiarySubtitles = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_secondary);
                TypedArray tertiaryIcons = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_secondary);
                TypedArray tertiaryImages = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_secondary);
                // picked holds boxed tool indices in draw order; contains compares by value, so a
                // repeated draw is discarded.
                ArrayList picked = new ArrayList<>();
                ArrayList<CardItem> items = new ArrayList<>();
                // Pick four distinct tool indices at random, then give each a random category.
                while (true) {
                    // The titles array needs at least four entries for this loop to end; an empty
                    // array makes random throw, and the catch below absorbs it.
                    IntRange indices = ArraysKt.getIndices(primaryTitles);
                    int index = RangesKt.random(indices, Random.Default);
                    if (!picked.contains(index)) {
                        picked.add(Integer.valueOf(index));
                        // Example: draws 5, 2, 5, 7, 0 give picked [5, 2, 7, 0]; the second 5 is
                        // skipped, and the fourth new index starts card building.
                        if (picked.size() == 4) {
                            Iterator iterator = picked.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextPosition = position + 1;
                                // position only counts iterations; with four picks it stays
                                // between 0 and 3, so this throw cannot fire.
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                int toolIndex = ((Number) next).intValue();
                                IntRange categoryRange = ArraysKt.getIndices(ThemeMode.values());
                                // Drawn from 0 to one less than the number of ThemeMode constants
                                // and matched against each mode's value field. A draw equal to
                                // none of the three values adds no card, so items can hold fewer
                                // than four entries.
                                int categoryId = RangesKt.random(categoryRange, Random.Default);
                                ThemeMode primary = ThemeMode.PRIMARY;
                                if (categoryId == primary.value) {
                                    String title = primaryTitles[toolIndex];
                                    // getResourceId returns 0 when the entry is not a resource
                                    // reference. The card gets the tool index, title, icon and
                                    // image ids, the model's iconForIndex result, subtitle, a
                                    // null, its ThemeMode and false.
                                    int icon = primaryIcons.getResourceId(toolIndex, 0);
                                    int image = primaryImages.getResourceId(toolIndex, 0);
                                    int iconState = toolModel.iconForIndex(toolIndex);
                                    String subtitle = primarySubtitles[toolIndex];
                                    items.add(new CardItem(toolIndex, title, icon, image, iconState, subtitle, null,
                                            primary, false));
                                } else {
                                    ThemeMode secondary = ThemeMode.SECONDARY;
                                    if (categoryId == secondary.value) {
                                        String title = secondaryTitles[toolIndex];
                                        int icon = secondaryIcons.getResourceId(toolIndex, 0);
                                        int image = secondaryImages.getResourceId(toolIndex, 0);
                                        int iconState = toolModel.iconForIndex(toolIndex);
                                        String subtitle = secondarySubtitles[toolIndex];
                                        items.add(new CardItem(toolIndex, title, icon, image, iconState, subtitle,
                                                null, secondary, false));
                                    } else {
                                        ThemeMode tertiary = ThemeMode.TERTIARY;
                                        if (categoryId == tertiary.value) {
                                            String title = tertiaryTitles[toolIndex];
                                            int icon = tertiaryIcons.getResourceId(toolIndex, 0);
                                            int image = tertiaryImages.getResourceId(toolIndex, 0);
                                            int iconState = toolModel.iconForIndex(toolIndex);
                                            String subtitle = tertiarySubtitles[toolIndex];
                                            items.add(new CardItem(toolIndex, title, icon, image, iconState, subtitle,
                                                    null, tertiary, false));
                                        }
                                    }
                                }
                                position = nextPosition;
                            }
                            // setValue must be called on the main thread. The TypedArrays are
                            // recycled only after every getResourceId call, since a recycled array
                            // cannot be read.
                            toolModel.items.setValue(items);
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
                // Any failure while loading resources or building cards, such as a missing array,
                // an index past an array's end or an empty range, is printed and items is left
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HeartStatusModel statusModel = viewModel;
        if (statusModel != null) {
            // Runs on every resume after the superclass call, whether or not setupViews refreshed
            // it.
            statusModel.refreshPermissionState();
        }
        String screenName = StringDecoder.decode("");
        String missingHint = null;
        // Logged on each resume with a decoded screen name and no extra data.
        EventLogger.log(EventCategory.GENERAL, EventAction.TRACK, screenName, null);
        HeartStatusModel model = viewModel;
        if (model != null) {
            // The latest blood-pressure, heart-rate, blood-sugar and BMI records
            ScheduleEntry durationRecord = UserDataSyncManager.Companion.getInstance().bpRecords.dao.lastRecord();
            DetailItem countRecord = UserDataSyncManager.Companion.getInstance().heartRate.dao.getFirst();
            BsRecord measureRecord = UserDataSyncManager.Companion.getInstance().bsRecords.dao.getLatest();
            BodyProfile valueRecord = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.getCurrent();
            // durationRecord is the blood-pressure record, countRecord heart rate, measureRecord
            // blood sugar and valueRecord BMI. Each present record sets its flag TRUE and two
            // texts, and each absent one is handed to a clearing action instead.
            if (durationRecord != null) {
                model.isSyncing.setValue(Boolean.TRUE);
                MutableLiveData<String> titleText = model.titleText;
                StringBuilder builder = new StringBuilder();
                // Example: systolic 120 and diastolic 80 put 120, the decoded separator, 80 and
                // the mmHg unit string into titleText; unitText gets the PressureLevel label for
                // the record's mode.
                builder.append(durationRecord.systolic).append(StringDecoder.decode(""));
                StringBuilder withHour = builder.append(durationRecord.diastolic);
                titleText.setValue(withHour.append(AppContext.getString(R.string.unit_mmhg)).toString());
                model.unitText.setValue(PressureLevel.of(durationRecord.mode).label());
            } else {
                // Without a pressure record only isSyncing changes; titleText and unitText keep
                // their previous values.
                model.isSyncing.setValue(Boolean.FALSE);
            }
            if (countRecord != null) {
                model.isConnected.setValue(Boolean.TRUE);
                MutableLiveData subtitleText = model.subtitleText;
                int value = countRecord.value;
                // Example: value 72 gives 72 followed by the bpm unit string, and statusText gets
                // RestingLevel's label for 72.
                subtitleText.setValue(value + AppContext.getString(R.string.unit_bpm));
                model.statusText.setValue(RestingLevel.of(value).label());
            } else {
                // ClearFlagAction receives the model in place of the connected flag and heart-rate
                // texts being set here.
                new ClearFlagAction(model).invoke();
            }
            if (measureRecord != null) {
                model.isEnabled.setValue(Boolean.TRUE);
                // In the unit the user chose, with the reading's level against its condition
                CachedValue unitPref = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), UnitSystem.DEFAULT.id);
                // The stored preference id, defaulting to UnitSystem.DEFAULT's id, maps to a
                // UnitSystem. The reading is converted from its own unit into that one and then
                // rounded by ChartUtils.
                UnitSystem bsUnit = ChartMath.unitOf(((Number) unitPref.get()).intValue());
                MutableLiveData<String> dateText = model.dateText;
                StringBuilder builder = new StringBuilder().append(ChartUtils.round(ChartMath.convert(measureRecord.unit, measureRecord.value, bsUnit.id)));
                // Only MMOL_L gets the mmol/L suffix; every other unit shows mg/dL.
                String suffix = AppContext.getString(bsUnit == UnitSystem.MMOL_L ? R.string.bs_unit_mmol_l : R.string.bs_unit_mg_dl);
                dateText.setValue(builder.append(suffix).toString());
                // The level is computed by ChartMath from the stored record, not from the
                // converted number shown above.
                model.hintText.setValue(ChartMath.levelOf(ChartMath.INSTANCE, measureRecord).label());
            } else {
                new ClearLoadingAction(model).invoke();
            }
            if (valueRecord != null) {
                model.isRefreshing.setValue(Boolean.TRUE);
                // valueText shows bmi() as String.valueOf prints it, and footerText shows the
                // label of bmiCategory().
                model.valueText.setValue(String.valueOf(valueRecord.bmi()));
                model.footerText.setValue(valueRecord.bmiCategory().label());
            } else {
                new ResetFlagAction(model).invoke();
            }
        }
    }
}
