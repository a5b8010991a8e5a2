// Stand-in for the ad SDK's video ad view: also shows dialogs and reports a failed show.
package contract;

import android.content.DialogInterface;

public interface LocalAdView extends AdView {
    void showDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener);

    void handleShowFailed();

    void destroy(long delayMillis);
}
