/*
 * Observes the chart fragment's bodyProfiles LiveData. Each emitted list starts a
 * TrackerLoadBmiDataJob in the view model's viewModelScope, so the load is cancelled when the view
 * model is cleared, not when the view goes away.
 */
package app.chart;

import java.util.List;

import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.TrackerLoadBmiDataJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ChartFragment$ListObserver extends Lambda<Object> implements Function1<Object, Object> {
   public final ChartViewModel viewModel;

   @Override
   public final Object invoke(Object o) {
      List list = (List) o;
      ChartViewModel model = this.viewModel;
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerLoadBmiDataJob(model, list, null));
      return Unit.INSTANCE;
   }

   public ChartFragment$ListObserver(ChartViewModel viewModel) {
      // Arity 1, as Function1 requires.
      super(1);
      this.viewModel = viewModel;
   }
}
