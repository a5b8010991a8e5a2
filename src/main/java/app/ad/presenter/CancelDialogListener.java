package app.ad.presenter;

import strings.StringDecoder;
import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ClickBaseBinding owner;
    public final model.SettingsEntry advertisement;

    public CancelDialogListener(ClickBaseBinding owner, model.SettingsEntry advertisement) {
        this.owner = owner;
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
        advertisement.put((long) (System.currentTimeMillis() / 1000),
                  StringDecoder.decode(""));
        advertisement.put(StringDecoder.decode(""), StringDecoder.decode(""));
        owner.store.saveAsync(advertisement, null, true);
        owner.start();
    }
}
