// Stand-in for the ad SDK's web-page client: holds the presenter, the consent values and the page's muted and active state; counts the state updates it would push to the page.
package webview;

public final class ListenerImpl implements ListenerHelper {
    public MuteControl presenter;
    public TouchListener presenterRef;
    public Object closeListener;
    public boolean resumed;
    public String userId;
    public String sessionId;
    public String campaignId;
    public String creativeId;
    public boolean muted;
    public boolean active;
    public int stateUpdates;

    public void applyState(boolean force) {
        stateUpdates++;
    }

    public void setActive(boolean active) {
        this.active = active;
        applyState(false);
    }
}
