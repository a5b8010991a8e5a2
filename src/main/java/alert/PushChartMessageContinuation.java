/*
 * Holds the suspended state of AlertCardManager.pushChartMessage: invokeSuspend stores the
 * delivered result, sets the sign bit of label as a marker while the lower bits keep the step, and
 * calls pushChartMessage again with this object as its continuation and null as the card type.
 */
package alert;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertCardManager", f = "AlertCardManager.kt", l = {125}, m = "pushChartMessage")
public final class PushChartMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AlertCardType alertResult;
    public Object result;
    public AlertCardManager cardManager2;
    // The manager whose pushChartMessage this object resumes; set once at construction.
    public final AlertCardManager cardManager;
    public int label;

    public PushChartMessageContinuation(AlertCardManager cardManager2, kotlin.coroutines.Continuation<? super PushChartMessageContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.cardManager = cardManager2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AlertCardManager.pushChartMessage(this.cardManager, null, this);
    }
}
