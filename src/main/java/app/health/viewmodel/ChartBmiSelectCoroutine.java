/*
 * Handles a selection on the BMI chart by handing the selected entry, the owner's
 * pulseAxisFormatter manager and a position to BMIChartSelectionTask on the IO dispatcher, then
 * posting the resulting list to the owner's scatterEntriesLiveData. invokeSuspend is a two-state
 * machine on label. State 0 launches the load and may return the suspension marker. State 1 picks
 * the list up from the resumed result. create captures owner, entry and position into a new
 * instance, and invoke runs that instance from state 0.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.data.Entry;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.BMIChartSelectionTask;
import strings.StringDecoder;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartBmiOnValueSelected$1", f = "TrackerModel.kt", l = {419}, m = "invokeSuspend")
public final class ChartBmiSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final ChartViewModel owner;
   public final Entry highlight;
   public final int position;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      List items;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         BMIChartManager manager = this.owner.pulseAxisFormatter;
         Entry entry = this.highlight;
         // The entry, manager and position are read into locals, so the task receives the values
         // captured at construction.
         int selected = this.position;
         // label becomes 1 before withContext, so resuming after a suspension lands in case 1 with
         // the list as result rather than repeating the load.
         this.label = 1;
         Object loaded = BuildersKt.withContext(Dispatchers.getIO(), new BMIChartSelectionTask(entry, manager, selected, null), this);
         if (loaded == suspended) {
            return suspended;
         }
         items = (List)loaded;
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         items = (List)result;
         break;
      default:
         // A label outside 0 and 1 is rejected, because it means this instance was resumed after
         // it had completed.
         throw new IllegalStateException(StringDecoder.decode(""));
      }

      // A null list is not posted, so scatterEntriesLiveData keeps its previous value.
      if (items != null) {
         this.owner.scatterEntriesLiveData.setValue(items);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create ignores value, because this coroutine reads nothing from its scope.
      return (Continuation<Unit>)(Continuation)(new ChartBmiSelectCoroutine(this.owner, this.highlight, this.position, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      return ((ChartBmiSelectCoroutine) (Object) this.create((CoroutineScope)coroutineScope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public ChartBmiSelectCoroutine(ChartViewModel owner, Entry highlight, int position, Continuation<? super ChartBmiSelectCoroutine> completion) {
      super(2, (Continuation)completion);
      this.owner = owner;
      this.highlight = highlight;
      this.position = position;
   }
}
