package app.health.viewmodel;

import stats.ChartData;
import stats.ChartRequest;
import strings.StringDecoder;

/**
 * 血壓資料更新協程
 *
 * 設定新的摘要類型後，重新計算對應的統計摘要，
 * 寫入 selectedMood 後重建項目
 */
@G.HHk_2(c = "com.health.app.obvalin.viewmodel.BPModel$updateData$1", f = "BPModel.kt", l = {176}, m = "invokeSuspend")
public final class BpUpdateDataTask extends G.F67s_2 implements S6J.g5a5H_2 {

    /** 暫存的 ViewModel，供恢復執行時使用 */
    public MoodStatsViewModel previous;

    /** 暫存的 LiveData，供恢復執行時使用 */
    public androidx.lifecycle.Raw_2 liveData;

    public int state;

    /** 準備切換的摘要類型請求 */
    public final ChartRequest update;

    /** 目標血壓紀錄 ViewModel */
    public final MoodStatsViewModel viewModel;

    public BpUpdateDataTask(MoodStatsViewModel moodStatsViewModel, ChartRequest chartRequest, Pn.s5Ck_2<? super BpUpdateDataTask> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.viewModel = moodStatsViewModel;
        this.update = chartRequest;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new BpUpdateDataTask(this.viewModel, this.update, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BpUpdateDataTask) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        androidx.lifecycle.Raw_2 selected;
        MoodStatsViewModel moodStatsViewModel;
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        int i = this.state;
        if (i == 0) {
            DzRd.zR_2.QFRa(obj);
            if (this.viewModel.moodState.s5Ck() != null) {
                ChartRequest request = this.update;
                MoodStatsViewModel moodStatsViewModel2 = this.viewModel;
                ChartData chartData = request.data;
                moodStatsViewModel2.moodState.Sa9dK(chartData);
                // 暫存 ViewModel 與 LiveData，供恢復執行時使用
                selected = moodStatsViewModel2.selectedMood;
                this.previous = moodStatsViewModel2;
                this.liveData = selected;
                this.state = 1;
                obj = FK.zR_2.zR(FK.hB_2.q6MTj, new BpSummaryDataLoader(chartData, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                selected.Sa9dK(obj);
                moodStatsViewModel2.buildMoodItems();
            }
            return VqPWp.YwysQ_2.H5KSG;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            selected = this.liveData;
            moodStatsViewModel = this.previous;
            DzRd.zR_2.QFRa(obj);
            selected.Sa9dK(obj);
            moodStatsViewModel.buildMoodItems();
            return VqPWp.YwysQ_2.H5KSG;
        }
    }
}
