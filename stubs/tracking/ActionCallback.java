// Stand-in for the ad SDK's callback of an opened ad link: the listener and placement it reports for.
package tracking;

import com.vungle.warren.persistence.Schema;

import contract.BasePresenter;

public final class ActionCallback {
    public final BasePresenter.EventListener listener;
    public final Schema.Placement placement;

    public ActionCallback(BasePresenter.EventListener listener, Schema.Placement placement) {
        this.listener = listener;
        this.placement = placement;
    }
}
