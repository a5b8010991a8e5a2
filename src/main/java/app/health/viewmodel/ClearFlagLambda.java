/*
 * No-argument callback that sets the held model's loadingLive to false and returns Unit; it uses
 * setValue, so it must be invoked on the main thread.
 */
package app.health.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ClearFlagLambda extends Lambda implements Function0 {
    public final HeartNoteModel model;

    public ClearFlagLambda(HeartNoteModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.loadingLive.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
