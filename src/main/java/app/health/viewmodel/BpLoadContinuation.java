/*
 * Given a selected chart entry, this coroutine loads a list on the IO dispatcher through
 * BPChartSelectionTask, using the model's labelFormatter chart manager, and posts that list to the
 * model's summaryItems. invokeSuspend is a two-state machine keyed by label. State 0 starts the
 * background load and returns the suspension marker if the load has not finished. State 1 resumes
 * with the loaded list as its result. create copies the captured model, entry and highlight into a
 * fresh instance for each launch, and invoke runs that copy from state 0.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.ChartManager;

import app.obvalin.chart.ChartManager;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.obvalin.chart.BPChartSelectionTask;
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

@DebugMetadata(c = "", f = "BPModel.kt", l = 129, m = "invokeSuspend")
public final class BpLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final MoodStatsViewModel model;
   public final Entry highlight;
   public final Highlight scope;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      List items;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         ChartManager manager = this.model.labelFormatter;
         Entry entry = this.highlight;
         // label is set to 1 before the call, so a suspended withContext resumes in case 1 and
         // reads the list from result instead of starting a second load.
         this.label = 1;
         Object loaded = BuildersKt.withContext(Dispatchers.getIO(), new BPChartSelectionTask(entry, manager, null), this);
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
         // Any label other than 0 or 1 means the instance was resumed after it had already
         // finished, and that is rejected.
         throw new IllegalStateException(StringDecoder.decode(""));
      }

      // A null list leaves summaryItems unchanged, so observers keep the value they already had.
      if (items != null) {
         this.model.summaryItems.setValue(items);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new BpLoadContinuation(this.model, this.highlight, this.scope, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      // Each invocation builds a new instance, so the label of this instance is never reused
      // between launches.
      return ((BpLoadContinuation) (Object) this.create((CoroutineScope)coroutineScope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public BpLoadContinuation(MoodStatsViewModel model, Entry highlight, Highlight scope, Continuation<? super BpLoadContinuation> completion) {
      // The 2 passed to the superclass is the function's arity, matching the two arguments of
      // invoke.
      super(2, (Continuation)completion);
      this.model = model;
      this.highlight = highlight;
      this.scope = scope;
   }
}
