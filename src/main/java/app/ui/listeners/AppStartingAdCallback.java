/*
 * Relays the launch screen's ad events to its LaunchViewModel. A loaded ad is stored on the screen
 * and ends the launch animation through finishAnimation. A failed load moves straight on with
 * goNext. A dismissal logs a page event and sets the view model's visible flag to true.
 */
package app.ui.listeners;

import strings.StringDecoder;

public final class AppStartingAdCallback extends callbacks.AdListener {
    public final app.health.viewmodel.LaunchViewModel presenter;
    public final com.health.app.obvalin.view.page.AppStartingScreen screen;

    public AppStartingAdCallback(final app.health.viewmodel.LaunchViewModel presenter, final com.health.app.obvalin.view.page.AppStartingScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    @Override
    public final void onAdDismissed(final model2.Event event) {
        this.presenter.logPageEvent(strings.StringDecoder.decode(""));
        this.presenter.visible.setValue(java.lang.Boolean.TRUE);
    }

    @Override
    public final void onAdFailedToLoad(final model2.Event event) {
        this.presenter.goNext();
    }

    @Override
    public final void onAdLoaded(final app.ads.AdFragmentSlot ad) {
        this.presenter.logPageEvent(strings.StringDecoder.decode(""));
        this.screen.loadedAd = ad;
        this.presenter.finishAnimation();
    }
}
