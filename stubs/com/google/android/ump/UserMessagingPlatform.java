// Stand-in for Google's User Messaging Platform (consent SDK). With no consent service here, every update
// finds that no consent is required, no form is shown, and the last request is kept for inspection.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final StandIn INFORMATION = new StandIn();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** The device's consent state: updated once a request has been answered, cleared by reset. */
    public static final class StandIn implements ConsentInformation {
        public ConsentRequestParameters lastRequest;
        private boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            lastRequest = params;
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return updated;
        }

        @Override
        public void reset() {
            updated = false;
            lastRequest = null;
        }
    }
}
