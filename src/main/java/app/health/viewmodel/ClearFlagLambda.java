package app.health.viewmodel;

import functions.Function0;
import results.MatchResult;
import runtime.Lambda;

public final class ClearFlagLambda extends Lambda implements Function0 {
    public final BPResultModel model;

    public ClearFlagLambda(BPResultModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.isSaving.Sa9dK(Boolean.FALSE);
        return MatchResult.INSTANCE;
    }
}
