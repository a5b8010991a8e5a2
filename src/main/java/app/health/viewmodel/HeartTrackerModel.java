/*
 * Heart-rate statistics state for one measure index. updateData launches UpdateDataCoroutine,
 * which fills the LiveData fields below and calls buildSegments to rebuild the segments list.
 * buildSegments reads the label array from resources and asks UserDataSyncManager's heartRate
 * member for a record count per label index, suspending between queries. The ChartLabels methods
 * format axis text from chartData, which the coroutine stores before it builds chartEntries.
 * launchUpdate starts HeartChartValueSelectedJob in the same viewModelScope for a chart selection.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import app.chart.renderer.ChartLabels;
import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import sync.UserDataSyncManager;
import app.health.type.TextPresenter;
import app.health.member.HeartRateMember;
import app.model.ScheduleEntry;
import kotlin.jvm.internal.Reflection;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;

import common.AppContext;
import measure.MeasureType;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class HeartTrackerModel extends NotificationPermissionViewModel implements ChartLabels {
    /**
     * Instance whose createChartData turns the loaded records into the bar data sets stored in
     * chartEntries.
     */
    public final HeartCharManager chartFormatter = new HeartCharManager();
    /**
     * Receives the LoadAvgBpmCoroutine result for the selected index.
     */
    public MutableLiveData<Integer> averageHeartRate = new MutableLiveData<>();
    /**
     * Receives the LoadMinBpmCoroutine result for the selected index.
     */
    public MutableLiveData<Integer> currentHeartRate = new MutableLiveData<>();
    /**
     * Set true by UpdateDataCoroutine only after chartData has been given the loaded records.
     */
    public boolean dataLoaded;
    /**
     * Rebuilt by buildSegments: cleared, then one TextPresenter per label, with the last label
     * first.
     */
    public ArrayList segments = new ArrayList();
    /**
     * Holds the text TextFormatter.format produces for the selected index.
     */
    public MutableLiveData<String> dateLabel = new MutableLiveData<>();
    public MutableLiveData<List<BarDataSet>> chartEntries = new MutableLiveData<>();
    /**
     * Record count that countRecords returned for the selected index, stored even when it is zero.
     */
    public MutableLiveData<Integer> lastValue = new MutableLiveData<>();
    /**
     * Receives the LoadLimitDataCoroutine result for the selected index.
     */
    public MutableLiveData<List<ScheduleEntry>> weeklyData = new MutableLiveData<>();
    /**
     * Receives the LoadMaxBpmCoroutine result for the selected index.
     */
    public MutableLiveData<Integer> peakHeartRate = new MutableLiveData<>();

    // Suspending: one segment per label of the string array, each with the count the repository reports for its index.
    public static final Object buildSegments(int i, HeartTrackerModel heartTrackerModel, Continuation frame) {
        HeartTrackerModel model = heartTrackerModel;
        LoadSummaryContinuation summaryCont;
        // A frame that is already a LoadSummaryContinuation with the sign bit of resumeFlags set
        // is a resumption: the bit is removed and the frame is reused with its saved fields. Any
        // other frame, such as the UpdateDataCoroutine passed on a first call, is wrapped in a new
        // LoadSummaryContinuation.
        resume: {
            if (frame instanceof LoadSummaryContinuation) {
                summaryCont = (LoadSummaryContinuation) frame;
                int flags = summaryCont.resumeFlags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    summaryCont.resumeFlags = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            summaryCont = new LoadSummaryContinuation(heartTrackerModel, frame);
        }
        Object intObject = summaryCont.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeFlags = summaryCont.resumeFlags;
        int offset;
        int limit;
        int size;
        int count;
        String value;
        String[] stringArray;
        String[] keys;
        // resumeFlags 0 means a fresh call and 1 means a countRecords call has finished; any other
        // value is an invalid state and throws.
        if (resumeFlags != 0) {
            if (resumeFlags != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Restores every local saved before the last suspension; throwOnFailure rethrows an
            // exception raised by countRecords.
            offset = summaryCont.offset;
            limit = summaryCont.limit;
            size = summaryCont.size;
            count = summaryCont.count;
            i = summaryCont.index;
            value = summaryCont.key;
            stringArray = summaryCont.valuesArray;
            keys = summaryCont.keysArray;
            model = summaryCont.summaryRepository;
            ResultKt.throwOnFailure(intObject);
        } else {
            ResultKt.throwOnFailure(intObject);
            // Clearing first keeps repeated loads from appending duplicate segments.
            if (!heartTrackerModel.segments.isEmpty()) {
                heartTrackerModel.segments.clear();
            }
            stringArray = AppContext.getContext().getResources().getStringArray(R.array.hr_measure_types);
            limit = stringArray.length;
            // size walks the array position and offset is the index passed to countRecords; both
            // start at 0 and stay equal, with count one ahead as the next index.
            size = 0;
            offset = 0;
            keys = stringArray;
            // An empty label array returns at once and leaves segments empty.
            if (size >= limit) {
                return Unit.INSTANCE;
            }
            value = stringArray[size];
            count = offset + 1;
            HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
            // All locals are copied into the continuation before countRecords so the loop can
            // resume where it stopped if the call suspends.
            summaryCont.summaryRepository = model;
            summaryCont.keysArray = keys;
            summaryCont.valuesArray = stringArray;
            summaryCont.key = value;
            summaryCont.index = i;
            summaryCont.count = count;
            summaryCont.size = size;
            summaryCont.limit = limit;
            summaryCont.offset = offset;
            summaryCont.resumeFlags = 1;
            intObject = db.countRecords(offset, summaryCont);
            // If countRecords suspends, the marker is returned and work continues when the frame
            // is resumed; otherwise the count is used straight away.
            if (intObject == suspended) {
                return suspended;
            }
        }
        while (true) {
            // With labels A, B, C and i = 1: A at index 0 is appended, B at 1 is appended and
            // marked, and C at 2 goes to the front, giving C, A, B.
            int total = ((Number) intObject).intValue();
            // The last label goes to the front of the list.
            if (offset == keys.length - 1) {
                // The boolean passed to TextPresenter is true only for the label whose index
                // equals i.
                if (offset == i) {
                    model.segments.add(0, new TextPresenter(value, offset, total, true));
                } else {
                    model.segments.add(0, new TextPresenter(value, offset, total, false));
                }
            } else if (offset == i) {
                model.segments.add(new TextPresenter(value, offset, total, true));
            } else {
                model.segments.add(new TextPresenter(value, offset, total, false));
            }
            size++;
            if (size >= limit) {
                break;
            }
            value = stringArray[size];
            // The saved offset is set to count so that, on resumption, offset already names the
            // index just queried.
            int next = count + 1;
            HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
            summaryCont.summaryRepository = model;
            summaryCont.keysArray = keys;
            summaryCont.valuesArray = stringArray;
            summaryCont.key = value;
            summaryCont.index = i;
            summaryCont.count = next;
            summaryCont.size = size;
            summaryCont.limit = limit;
            summaryCont.offset = count;
            summaryCont.resumeFlags = 1;
            intObject = db.countRecords(count, summaryCont);
            if (intObject == suspended) {
                return suspended;
            }
            // After a direct result, offset moves to the index just queried and count one past it,
            // matching what would have been saved.
            offset = count;
            count = next;
        }
        return Unit.INSTANCE;
    }

    // Bits of flags mark the arguments that are left at their defaults.
    public static void launchUpdate(HeartTrackerModel model, Entry entry, int i, int flags) {
        // For example, flags 3 passes a null entry and index 0 whatever was given, while flags 0
        // passes both unchanged.
        Entry selectedEntry = (flags & 1) != 0 ? null : entry;
        int selectedIndex = (flags & 2) != 0 ? 0 : i;
        // Runs in viewModelScope, so the job ends when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartChartValueSelectedJob(model, selectedEntry, selectedIndex, null));
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        return "";
    }

    @Override
    public final String getFormattedValue(float value) {
        // Formats with the records currently in chartData, which holds null until
        // UpdateDataCoroutine has stored a list.
        return HeartCharManager.formatAxisLabel(value, chartData.getValue());
    }
    public final void updateData(int i) {

        // Each call launches its own coroutine in viewModelScope; runs already started keep going
        // alongside it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataCoroutine(i, this, null));
    }

    /**
     * Stores the last selected measure index under a decoded key, seeded with
     * MeasureType.ALL.value; UpdateDataCoroutine reads it as a Number and writes it only when the
     * index changes.
     */
    public final CachedValue selectedPosition = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), MeasureType.ALL.value);

    /**
     * Raw records for the selected index, set by UpdateDataCoroutine before chartEntries is built
     * from the same list.
     */
    public MutableLiveData<List<ScheduleEntry>> chartData = new MutableLiveData<>();

    public static final KProperty<Object>[] PROPERTY_REFS;
    static {
        // Two Kotlin property references to this class: the first is mutable and registered
        // through Reflection.mutableProperty1, the second is read-only.
        KProperty[] references = new KProperty[2];
        references[0] = new MutablePropertyReference1Impl(HeartTrackerModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1((MutablePropertyReference1Impl) references[0]);
        references[1] = new PropertyReference1Impl(HeartTrackerModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        PROPERTY_REFS = references;
    }

}
