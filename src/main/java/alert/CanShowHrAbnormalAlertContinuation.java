/*
 * Holds the suspended state of ScheduleGate.checkQuota: invokeSuspend stores the delivered result,
 * sets the sign bit of label as a marker while the lower bits keep the step, and calls checkQuota
 * again with this object as its continuation and null as the config argument.
 */
package alert;

import app.model.Snapshot;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertLimitManager", f = "AlertLimitManager.kt", l = {637}, m = "canShowHrAbnormalAlert")
public final class CanShowHrAbnormalAlertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Snapshot alertConfig;
    public ScheduleGate cachedManager;
    public final ScheduleGate alertLimitManager;
    public int label;
    public Object result;

    public CanShowHrAbnormalAlertContinuation(ScheduleGate alertLimitManager, kotlin.coroutines.Continuation<? super CanShowHrAbnormalAlertContinuation> $completion) {
        super((kotlin.coroutines.Continuation) $completion);
        this.alertLimitManager = alertLimitManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScheduleGate.checkQuota(this.alertLimitManager, null, this);
    }
}
