package alert;

import app.model.Snapshot;

@G.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertLimitManager", f = "AlertLimitManager.kt", l = {637}, m = "canShowHrAbnormalAlert")
public final class CanShowHrAbnormalAlertContinuation extends G.ContinuationImpl {
    public Snapshot alertConfig;
    public AlertLimitManager cachedManager;
    public final AlertLimitManager alertLimitManager;
    public int label;
    public Object result;

    public CanShowHrAbnormalAlertContinuation(AlertLimitManager alertLimitManager, Pn.Continuation<? super CanShowHrAbnormalAlertContinuation> $completion) {
        super((Pn.Continuation) $completion);
        this.alertLimitManager = alertLimitManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AlertLimitManager.canShowHrAbnormalAlert(this.alertLimitManager, null, this);
    }
}
