package app.health.viewmodel;

import core.Unit;
import functions.Function0;
import internal.Lambda;

public final class ClearLoadingAction extends Lambda implements Function0 {
    public final HeartStatusModel model;

    @Override
    public final Object invoke() {
        this.model.isEnabled.Sa9dK(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ClearLoadingAction(HeartStatusModel model) {
        super(0);
        this.model = model;
    }
}
