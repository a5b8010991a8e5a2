/*
 * Handles dismissal of the consent form. It logs a settings result event to analytics and then
 * calls the launch model's onConsentDone on both paths, so startup continues whether or not the
 * form reported an error.
 */
package app.health.viewmodel;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.Unit;
import strings.StringDecoder;

import java.util.LinkedHashMap;

public final class ConsentResultListener implements ConsentForm.OnConsentFormDismissedListener {
    public final LaunchViewModel viewModel;
    public final ConsentInformation consentForm;

    @Override
    public final void onConsentFormDismissed(FormError error) {
        LaunchViewModel model = this.viewModel;
        ConsentInformation form = this.consentForm;
        Unit result = null;
        // An error is logged with its message under EventLogger.KEY_MESSAGE, and result is then
        // set so the branch below is skipped.
        if (error != null) {
            String settingsKey = model.settingsKey;
            StringDecoder.decode("");
            StringDecoder.decode("");
            String template = StringDecoder.decode("");
            EventCategory category = EventCategory.SETTINGS;
            EventAction action = EventAction.RESULT;
            String consentValue = error.getMessage();
            LinkedHashMap map = new LinkedHashMap();
            map.put(EventLogger.KEY_MESSAGE, consentValue);
            EventLogger.logEvent(category, action, template, map);
            model.onConsentDone();
            result = Unit.INSTANCE;
        }
        // Reached only when there is no error; this event carries no parameters.
        if (result == null) {
            String settingsKey2 = model.settingsKey;
            StringDecoder.decode("");
            String template2 = StringDecoder.decode("");
            EventCategory category2 = EventCategory.SETTINGS;
            EventAction action2 = EventAction.RESULT;
            EventLogger.logEvent(category2, action2, template2, null);
            if (form.canRequestAds()) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            model.onConsentDone();
        }
    }

    /**
     * Both references are captured when the listener is created, and consentForm is read only for
     * its canRequestAds() check.
     */
    public ConsentResultListener(LaunchViewModel launchViewModel, ConsentInformation consentForm) {
        this.viewModel = launchViewModel;
        this.consentForm = consentForm;
    }
}
