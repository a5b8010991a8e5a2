/*
 * Coroutine that loads every heart-rate record and turns the list into pie-chart data for the
 * model's pieChartData LiveData. It first calls loadRecords with MeasureType.ALL, then runs
 * ActivePieDataFunction when mode is 1, or RelaxedPieDataJob for any other mode, on the IO
 * dispatcher. label records which of three suspension points the job is resuming from. resultLive
 * keeps the target LiveData across the second suspension so that the resumed call can publish into
 * it.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import measure.MeasureType;
import app.health.member.HeartRateMember;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.List;


import strings.StringDecoder;

@DebugMetadata(c = "", f = "HrPieModel.kt", l = {82, 84, 86}, m = "invokeSuspend")
public final class HrPieLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // 1 selects ActivePieDataFunction; every other value selects RelaxedPieDataJob.
    public final int mode;
    public final IconListModel model;

    public int label;
    // Set before the second suspension so a call resuming at label 2 or 3 still knows where to
    // post the result.
    public MutableLiveData resultLive;

    public HrPieLoadJob(int i, IconListModel iconListModel, Continuation<? super HrPieLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.mode = i;
        this.model = iconListModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object result;
        MutableLiveData mutableLiveData;
        MutableLiveData mutableLiveData2;
        Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // A nonzero label means this call is a resumption: label 1 continues with the loaded list,
        // while labels 2 and 3 only publish the pie data that arrived in object.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(object);
                result = object;
            } else if (i == 2) {
                mutableLiveData2 = this.resultLive;
                ResultKt.throwOnFailure(object);
                mutableLiveData2.setValue(object);
                return Unit.INSTANCE;
            } else {
                if (i != 3) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                mutableLiveData = this.resultLive;
                ResultKt.throwOnFailure(object);
                mutableLiveData.setValue(object);
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(object);

            HeartRateMember healthSource = UserDataSyncManager.Companion.getInstance().heartRate;

            MeasureType measureType = MeasureType.ALL;

            // label is set first so that, if loadRecords suspends, resumption lands in the label 1
            // branch with the records in object.
            this.label = 1;
            result = healthSource.loadRecords(measureType.code, this);
            if (result == result2) {
                return result2;
            }
        }
        // The direct path and the resumed label 1 path both arrive here with the loaded record
        // list.
        List list = (List) result;
        if (this.mode != 1) {
            HomeViewModel viewModel = this.model;
            MutableLiveData mutableLiveData3 = viewModel.pieChartData;
            this.resultLive = mutableLiveData3;

            // Label 3 marks the RelaxedPieDataJob path; its resumption posts into resultLive in
            // the same way as label 2.
            this.label = 3;
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new RelaxedPieDataJob(list, viewModel, null), this);
            if (withContext == result2) {
                return result2;
            }
            // Reached only when withContext finished at once without suspending.
            mutableLiveData3.setValue(withContext);
        } else {
            HomeViewModel viewModel2 = this.model;
            MutableLiveData mutableLiveData4 = viewModel2.pieChartData;
            this.resultLive = mutableLiveData4;

            this.label = 2;
            Object withContext2 = BuildersKt.withContext(Dispatchers.getIO(), new ActivePieDataFunction(list, viewModel2, null), this);
            if (withContext2 == result2) {
                return result2;
            }
            mutableLiveData4.setValue(withContext2);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HrPieLoadJob(mode, model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HrPieLoadJob) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

}
