// Stand-in for the ad SDK's contract of the video ad presenter: what its view and host call on it.
package contract;

import state.StateBundle;

public interface LocalPresenter extends BasePresenter {
    void setListener(EventListener listener);

    void attachView(AdView view, StateBundle state);

    void start();

    void setMuted(boolean muted);

    void onAdProgress(float position, int millis);

    void onShowFailed();

    void onWarning(String warning);

    void onClosed(int code);

    void handleCloseEvent(int closeKind);

    boolean releaseResources();

    void saveState(StateBundle state);

    void restoreState(StateBundle state);
}
