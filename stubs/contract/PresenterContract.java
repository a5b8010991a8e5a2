// Stand-in for the ad SDK's contract of the web (MRAID) ad presenter: what its view and host call on it.
package contract;

import state.StateBundle;

public interface PresenterContract extends BasePresenter {
    void setListener(EventListener listener);

    void attachView(BaseView view, StateBundle state);

    void start();

    void stop(int flags);

    void detach(int flags);

    boolean handleBackPressed();

    void onAdStarted();

    void onRenderFailure();

    void onPlayError();

    void handleActionUrl(String actionUrl);

    void onNavigate(String url, boolean expanded);

    void saveState(StateBundle state);

    void restoreState(StateBundle state);
}
