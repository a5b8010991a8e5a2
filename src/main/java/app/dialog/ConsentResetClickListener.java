/*
 * Handles clicks for InfoDialog, with two behaviours chosen by kind. Kind 0 checks the typed text
 * against the location of ConfigHelper's current ConfigSnapshot; on a match it enables the
 * snapshot, sets the dialog's consent preference to true and dismisses. Any other kind resets the
 * User Messaging Platform consent information for the host activity and dismisses.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.UserMessagingPlatform;
import com.health.app.obvalin.helper.ConfigHelper;

import model2.ConfigSnapshot;
import kotlin.jvm.internal.Intrinsics;
import util.ChartUtils;
import com.health.app.obvalin.R;

public final class ConsentResetClickListener implements View.OnClickListener {

    public final int kind;
    public final InfoDialog owner;

    public ConsentResetClickListener(InfoDialog dialog, int i) {
        this.kind = i;
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InfoDialog dialog = owner;
                String input = String.valueOf(
                        dialog.getBinding().inputField.getText());
                ConfigSnapshot configSnapshot = ConfigHelper.getInstance().config;
                // If the snapshot or its location is missing, null is compared with the input
                // string, which String.valueOf never makes null, so the check fails.
                boolean matched = Intrinsics.areEqual(configSnapshot != null ? configSnapshot.location : null, input);
                if (!matched) {
                    // A mismatch shows the toast and leaves the dialog open for another try.
                    ChartUtils.showToast(R.string.dear_user_please_enter_correct_vip_number);
                }
                if (matched) {
                    ConfigSnapshot configSnapshot2 = ConfigHelper.getInstance().config;
                    if (configSnapshot2 != null) {
                        configSnapshot2.enabled = true;
                    }
                    dialog.consentPref.set(Boolean.TRUE);
                    dialog.dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                InfoDialog dialog2 = owner;
                FragmentActivity activity = dialog2.getActivity();
                // Without an attached activity there is no context for the consent information, so
                // nothing is reset and the dialog stays open.
                if (activity != null) {
                    UserMessagingPlatform.getConsentInformation(activity).reset();
                    dialog2.dismissAllowingStateLoss();
                    return;
                }
                return;
        }
    }
}
