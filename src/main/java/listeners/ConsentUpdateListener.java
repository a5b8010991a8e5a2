package listeners;

import android.app.Activity;

import app.health.viewmodel.ConsentResultListener;
import app.health.viewmodel.LaunchViewModel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Once the consent information is up to date, shows the consent form if one is required; its dismissal goes on with the launch. */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final LaunchViewModel viewModel;
    public final Activity activity;
    public final ConsentInformation consentInformation;

    public ConsentUpdateListener(LaunchViewModel viewModel, Activity activity, ConsentInformation consentInformation) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentResultListener(viewModel, consentInformation));
    }
}
