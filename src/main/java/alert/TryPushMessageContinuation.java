package alert;

import FK.CoroutineScope;

import strings.StringDecoder;

@G.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager$tryPushMessage$1", f = "AlertCardManager.kt", l = {103, 111}, m = "invokeSuspend")
public final class TryPushMessageContinuation extends G.SuspendLambda implements S6J.Function2 {
  public final AlertCardManager cardManager;

  public int label;

  public TryPushMessageContinuation(AlertCardManager cardManager2, Pn.Continuation<? super TryPushMessageContinuation> completion) {
    super(2, (Pn.Continuation) completion);
    this.cardManager = cardManager2;
  }

  @Override
  public final Pn.Continuation<VqPWp.Unit> create(Object value, Pn.Continuation<?> completion) {
    return (Pn.Continuation<VqPWp.Unit>)(Pn.Continuation)new TryPushMessageContinuation(this.cardManager, (Pn.Continuation)completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((TryPushMessageContinuation)(Object)create((CoroutineScope)scope, (Pn.Continuation <?>)completion)).invokeSuspend(VqPWp.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    AlertCardManager alertCardManager;
    qW.CoroutineSingletons coroutineSingletons = qW.CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.label;
    if (state != 0) {
      if (state != 1) {
        if (state != 2)
          throw new IllegalStateException(StringDecoder.decode(""));
        DzRd.ResultKt.throwOnFailure(result);
        return VqPWp.Unit.INSTANCE;
      }
      DzRd.ResultKt.throwOnFailure(result);
    } else {
      DzRd.ResultKt.throwOnFailure(result);
      AlertLimitManager alertLimitManager = this.cardManager.alertLimitManager;
      this.label = 1;
      // evaluate the alert limits in a separate coroutine context
      result = FK.zR_2.withContext(FK.hB_2.q6MTj, new GetAlertReturnDataContinuation(alertLimitManager, null), this);
      if (result == coroutineSingletons)
        return coroutineSingletons;
    }
    AlertResult alertResult = (AlertResult)result;
    if (alertResult == null)
      return VqPWp.Unit.INSTANCE;
    alertCardManager = this.cardManager;
    if (!alertResult.shouldAlert)
      return VqPWp.Unit.INSTANCE;
    switch (alertResult.alertType.ordinal()) {
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        this.label = 2;
        if (AlertCardManager.pushChartMessage(alertCardManager, alertResult.alertType, this) == coroutineSingletons)
          return coroutineSingletons;
        break;
      default:
        AlertCardManager.postNotification(alertResult.alertType, null);
        break;
    }
    return VqPWp.Unit.INSTANCE;
  }
}
