/*
 * Only the negative button acts. It records an event, then opens the ad's redirect link if the URL
 * is non-empty, or otherwise releases the presenter's resources.
 */
package app.ad.presenter;

import strings.StringDecoder;
import android.content.DialogInterface;
import android.text.TextUtils;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AdPresenter owner;

    public ExitDialogListener(AdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            return;
        }
        owner.recordEvent(StringDecoder.decode(""), null);
        AdPresenter owner2 = owner;
        if (!TextUtils.isEmpty(owner2.advertisement.redirectUrl)) {
            owner2.openRedirect();
        } else {
            owner2.releaseResources();
        }
    }
}
