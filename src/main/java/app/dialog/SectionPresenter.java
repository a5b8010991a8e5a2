/*
 * Receives session callbacks for an AdPromptDialog and updates that dialog's included layout.
 * onUpdated hides the layout when the flag is false. onAttached logs an AD_SHOWN event, then
 * attaches the session into the llPage container right away, or, while the dialog is paused,
 * stores it in the dialog's adView field. onEvent only logs the same AD_SHOWN event.
 */
package app.dialog;

import strings.StringDecoder;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.ValidatedSession;
import app.obvalin.chart.DataSyncManager;
import model2.Event;

public final class SectionPresenter extends callbacks.ValidatedListener {
    public final AdPromptDialog presenter;

    public SectionPresenter(AdPromptDialog adPromptDialog) {
        this.presenter = adPromptDialog;
    }

    @Override
    public final void onUpdated(String str, boolean z) {
        // The superclass handler runs first; a true flag leaves visibility as it was.
        super.onUpdated(str, z);
        if (!z) {
            View view = this.presenter.getBinding().includedLayout.getRoot();
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttached(ValidatedSession validatedSession) {
        String string = StringDecoder.decode("");
        analytics.EventCategory cat = analytics.EventCategory.ALARM;
        analytics.EventAction action = analytics.EventAction.SHOW;
        analytics.EventLabel label = analytics.EventLabel.AD_SHOWN;
        analytics.EventLogger.track(string, cat, action, label);
        AdPromptDialog adPromptDialog = this.presenter;
        // While paused, no view work happens here; the session is only kept on the dialog.
        if (!adPromptDialog.paused) {
            LinearLayout linearLayout = adPromptDialog.getBinding().includedLayout.llPage;
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), validatedSession, linearLayout, false);
            return;
        }
        adPromptDialog.adView = validatedSession;
    }

    @Override
    public final void onEvent(Event event) {
        String string = StringDecoder.decode("");
        analytics.EventCategory cat = analytics.EventCategory.ALARM;
        analytics.EventAction action = analytics.EventAction.SHOW;
        analytics.EventLabel label = analytics.EventLabel.AD_SHOWN;
        analytics.EventLogger.track(string, cat, action, label);
    }
}
