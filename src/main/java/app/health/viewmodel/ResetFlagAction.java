package app.health.viewmodel;

/**
 * 將 HeartStatusModel 的 isRefreshing 重置為 false 的回呼
 */
public final class ResetFlagAction extends kFj.Sa9dK_2 implements S6J.H5KSG_2 {

    /** 持有外部 HeartStatusModel 的參考，用於存取其內部狀態 */
    public final HeartStatusModel owner;

    public ResetFlagAction(HeartStatusModel model) {
        super(0);
        this.owner = model;
    }

    @Override
    public final Object invoke() {
        this.owner.isRefreshing.Sa9dK(Boolean.FALSE);
        return VqPWp.YwysQ_2.H5KSG;
    }
}
