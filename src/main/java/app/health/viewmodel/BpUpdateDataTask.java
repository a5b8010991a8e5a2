/*
 * Switches the view model to a new ChartData type and refreshes its summary. It writes the type to
 * moodState, loads the stats with BpSummaryDataLoader on the IO dispatcher, stores them in
 * selectedMood, then calls buildMoodItems. Nothing happens unless moodState already holds a value.
 * The view model and selectedMood are saved in fields before a possible suspension, so the resumed
 * call in state 1 can finish the same two steps.
 */
package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import stats.ChartData;
import stats.MoodStatsView;
import strings.StringDecoder;

/**
 * 血壓資料更新協程
 *
 * 設定新的摘要類型後，重新計算對應的統計摘要，
 * 寫入 selectedMood 後重建項目
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPModel$updateData$1", f = "BPModel.kt", l = {176}, m = "invokeSuspend")
public final class BpUpdateDataTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 暫存的 ViewModel，供恢復執行時使用 */
    public MoodStatsViewModel previous;

    /** 暫存的 LiveData，供恢復執行時使用 */
    public MutableLiveData liveData;

    // 0 on first entry and 1 once the IO load has started. Any other value throws.
    public int state;

    /** 準備切換的摘要類型請求 */
    public final MoodStatsView update;

    /** 目標血壓紀錄 ViewModel */
    public final MoodStatsViewModel viewModel;

    public BpUpdateDataTask(MoodStatsViewModel moodStatsViewModel, MoodStatsView chartRequest, Continuation<? super BpUpdateDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = moodStatsViewModel;
        this.update = chartRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BpUpdateDataTask(this.viewModel, this.update, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BpUpdateDataTask) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableLiveData selected;
        MoodStatsViewModel moodStatsViewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // If moodState is still null, the request is ignored: no state changes and no load
            // starts.
            if (this.viewModel.moodState.getValue() != null) {
                MoodStatsView request = this.update;
                MoodStatsViewModel moodStatsViewModel2 = this.viewModel;
                ChartData chartData = request.data;
                // moodState is updated before the load, so observers see the new type while the
                // summary is still being computed.
                moodStatsViewModel2.moodState.setValue(chartData);
                // 暫存 ViewModel 與 LiveData，供恢復執行時使用
                selected = moodStatsViewModel2.selectedMood;
                this.previous = moodStatsViewModel2;
                this.liveData = selected;
                this.state = 1;
                // The loader gets the chartData captured here, so a later change to moodState does
                // not alter this load.
                obj = BuildersKt.withContext(Dispatchers.getIO(), new BpSummaryDataLoader(chartData, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                // This path runs when withContext returned without suspending. It follows the same
                // order as the state-1 branch: result first, then item rebuild.
                selected.setValue(obj);
                moodStatsViewModel2.buildMoodItems();
            }
            return Unit.INSTANCE;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            selected = this.liveData;
            moodStatsViewModel = this.previous;
            ResultKt.throwOnFailure(obj);
            // selectedMood receives the new StatsData before buildMoodItems is called, matching
            // the non-suspended path.
            selected.setValue(obj);
            moodStatsViewModel.buildMoodItems();
            return Unit.INSTANCE;
        }
    }
}
