package app.analytics;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import prefs.Provider;

import referrer.ReferrerClient;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final AnalyticsSettings manager;

    public InstallReferrerHandler(ReferrerClient referrerClient, AnalyticsSettings manager) {
        super();
        this.referrerClient = referrerClient;
        this.manager = manager;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == 0) {
            try {
                ReferrerDetails details = this.referrerClient.getInstallReferrer();
                String referrer = details.H5KSG.getString("install_referrer");
                if (referrer != null && referrer.length() > 0) {
                    Provider storedReferrer = this.manager.installId;
                    // Only the first received referrer is stored.
                    if (((String) storedReferrer.get()).length() == 0) {
                        String installReferrer = details.H5KSG.getString("install_referrer");
                        Provider referrerPref = this.manager.installId;
                        referrerPref.set(installReferrer, referrerPref.key);
                        this.manager.requestConfig();
                    }
                }

                this.referrerClient.endConnection();
            }
            catch (Exception e) {
                e.printStackTrace();
                this.referrerClient.endConnection();
            }
        }
    }
}
