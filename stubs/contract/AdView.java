// Stand-in for the ad SDK's ad view: plays the ad, loads its page, opens its links, shows its messages.
package contract;

import app.strings.StateListener;

import tracking.ActionCallback;

public interface AdView extends BaseView {
    boolean isReady();

    void prepare();

    void play();

    void resumeVideo();

    void pauseVideo();

    void loadUrl(String url);

    void setVisibility(boolean visible);

    void showMessage(String message);

    void showError();

    void openUrl(String redirectUrl, String url, ActionCallback callback, StateListener listener);

    void notifyFinished(long delayMillis);
}
