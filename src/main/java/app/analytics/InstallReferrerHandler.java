/*
 * Listens on the Play install referrer connection. When setup succeeds, it reads the referrer and,
 * if no value is stored yet, saves it into the helper's installId and calls the helper's refresh.
 * The connection is ended after a successful read and also when reading throws.
 */
package app.analytics;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.health.app.obvalin.helper.AppHelper;

import core.CachedValue;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final AppHelper manager;

    public InstallReferrerHandler(InstallReferrerClient referrerClient, AppHelper manager) {
        super();
        this.referrerClient = referrerClient;
        this.manager = manager;
    }

    /**
     * A disconnect is ignored, and no reconnection is attempted.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // A response code of 0 means OK, and any other code returns without reading a referrer.
        if (responseCode == 0) {
            try {
                ReferrerDetails details = this.referrerClient.getInstallReferrer();
                String referrer = details.getInstallReferrer();
                // A null or empty referrer is not stored, but the connection is still ended below.
                if (referrer != null && referrer.length() > 0) {
                    CachedValue<String> storedReferrer = this.manager.installId;
                    // Only the first received referrer is stored.
                    if (storedReferrer.get().length() == 0) {
                        String installReferrer = details.getInstallReferrer();
                        CachedValue<String> referrerPref = this.manager.installId;
                        referrerPref.set(installReferrer);
                        // refresh runs only after a new referrer has actually been written.
                        this.manager.refresh();
                    }
                }

                this.referrerClient.endConnection();
            }
            catch (Exception e) {
                // If reading the referrer fails, the stack trace is printed and the connection is
                // still closed.
                e.printStackTrace();
                this.referrerClient.endConnection();
            }
        }
    }
}
