/*
 * Click handler for the dialog shown by AdPresenter.start. It picks a key by button (negative,
 * positive, or a default for others) and writes values and the current time in seconds into the
 * setting record. It then saves the record without a callback and calls start again, which
 * re-checks whether the dialog applies.
 */
package app.ad.presenter;

import strings.StringDecoder;
import android.content.DialogInterface;

import com.vungle.warren.persistence.Schema;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final AdPresenter presenter;
    public final Schema.Setting advertisement;

    public RetryDialogListener(AdPresenter presenter, Schema.Setting advertisement) {
        this.presenter = presenter;
        this.advertisement = advertisement;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String retryKey = StringDecoder.decode("");
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            retryKey = StringDecoder.decode("");
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            retryKey = StringDecoder.decode("");
        }
        advertisement.put(retryKey, StringDecoder.decode(""));
        advertisement.put(System.currentTimeMillis() / 1000,
                  StringDecoder.decode(""));
        advertisement.put(StringDecoder.decode(""), StringDecoder.decode(""));
        presenter.scheduler.saveAsync(advertisement, null, true);
        presenter.start();
    }
}
