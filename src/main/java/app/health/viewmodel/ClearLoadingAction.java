/*
 * When invoked, sets the HeartStatusModel's isEnabled LiveData to false and returns Unit; because
 * it uses setValue, it must run on the main thread.
 */
package app.health.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ClearLoadingAction extends Lambda implements Function0 {
    public final HeartStatusModel model;

    @Override
    public final Object invoke() {
        this.model.isEnabled.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ClearLoadingAction(HeartStatusModel model) {
        super(0);
        this.model = model;
    }
}
