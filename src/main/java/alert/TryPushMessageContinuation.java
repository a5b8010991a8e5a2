/*
 * Runs one alert evaluation and acts on its outcome. GetAlertReturnDataContinuation is run on the
 * IO dispatcher; if its result asks for an alert, AlertCardManager either pushes a chart message
 * or posts a notification, chosen by the card type. label 0 starts the evaluation, 1 resumes with
 * its result, and 2 resumes after pushChartMessage and ends.
 */
package alert;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager$tryPushMessage$1", f = "AlertCardManager.kt", l = {103, 111}, m = "invokeSuspend")
public final class TryPushMessageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final AlertCardManager cardManager;

  public int label;

  public TryPushMessageContinuation(AlertCardManager cardManager2, kotlin.coroutines.Continuation<? super TryPushMessageContinuation> completion) {
    super(2, (kotlin.coroutines.Continuation) completion);
    this.cardManager = cardManager2;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new TryPushMessageContinuation(this.cardManager, (kotlin.coroutines.Continuation)completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((TryPushMessageContinuation)(Object)create((CoroutineScope)scope, (kotlin.coroutines.Continuation <?>)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    AlertCardManager alertCardManager;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // State 2 only rethrows a failure and finishes; state 1 falls through to handle the
    // evaluation's result, and any state above 2 throws.
    int state = this.label;
    if (state != 0) {
      if (state != 1) {
        if (state != 2)
          throw new IllegalStateException(StringDecoder.decode(""));
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
      }
      kotlin.ResultKt.throwOnFailure(result);
    } else {
      kotlin.ResultKt.throwOnFailure(result);
      // The manager's listener is the ScheduleGate whose checks decide the result.
      ScheduleGate alertLimitManager = this.cardManager.listener;
      this.label = 1;
      // evaluate the alert limits in a separate coroutine context
      result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new GetAlertReturnDataContinuation(alertLimitManager, null), this);
      // On suspension, the marker is returned and the run is resumed with label 1 and the
      // AlertResult as result.
      if (result == coroutineSingletons)
        return coroutineSingletons;
    }
    AlertResult alertResult = (AlertResult)result;
    // A null result means no configuration snapshot was found, and the run ends without pushing or
    // posting anything.
    if (alertResult == null)
      return kotlin.Unit.INSTANCE;
    alertCardManager = this.cardManager;
    if (!alertResult.shouldAlert)
      return kotlin.Unit.INSTANCE;
    // Routing depends on the declaration order of AlertCardType: ordinals 5 to 12 go to the chart,
    // and every other ordinal goes to a notification, so reordering the constants changes where a
    // card appears.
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
        // postNotification is not awaited, so label stays 1 and the run ends right after the call
        // returns.
        AlertCardManager.postNotification(alertResult.alertType, null);
        break;
    }
    return kotlin.Unit.INSTANCE;
  }
}
