/*
 * No-argument callback that sets the held model's isRefreshing to false and returns Unit. It keeps
 * a reference to the model so the reset can run whenever invoke is called.
 */
package app.health.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 將 HeartStatusModel 的 isRefreshing 重置為 false 的回呼
 */
public final class ResetFlagAction extends Lambda implements Function0 {

    /** 持有外部 HeartStatusModel 的參考，用於存取其內部狀態 */
    public final HeartStatusModel owner;

    public ResetFlagAction(HeartStatusModel model) {
        super(0);
        this.owner = model;
    }

    @Override
    public final Object invoke() {
        this.owner.isRefreshing.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
