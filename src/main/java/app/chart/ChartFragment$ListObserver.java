package app.chart;

import java.util.List;

import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.TrackerLoadBmiDataJob;
import app.scope.ScopeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartFragment$ListObserver extends Lambda implements Function1 {
   public final ChartViewModel viewModel;

   @Override
   public final Object invoke(Object o) {
      List list = (List) o;
      ChartViewModel model = this.viewModel;
      FK.zR_2.s5Ck(ScopeUtils.viewModelScope(model), null, null, new TrackerLoadBmiDataJob(model, list, null), 3);
      return Unit.INSTANCE;
   }

   public ChartFragment$ListObserver(ChartViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }
}
