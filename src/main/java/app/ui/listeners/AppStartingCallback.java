/*
 * Bridges stream session events into the launch flow. On a result it logs a page event, keeps the
 * session on the screen as pending, then asks the view model to finish the animation. On finish it
 * moves to the next step, and on error it only logs.
 */
package app.ui.listeners;

import app.ads.StreamSession;

import callbacks.StreamListener;

import com.health.app.obvalin.view.page.AppStartingScreen;

import model2.Event;

import strings.StringDecoder;

import app.health.viewmodel.LaunchViewModel;

public final class AppStartingCallback extends StreamListener {
    public final AppStartingScreen screen;
    public final LaunchViewModel viewModel;

    public AppStartingCallback(LaunchViewModel launchViewModel, AppStartingScreen appStartingScreen) {
        this.viewModel = launchViewModel;
        this.screen = appStartingScreen;
    }

    @Override
    public final void onResult(StreamSession streamSession) {
        this.viewModel.logPageEvent(StringDecoder.decode(""));
        // Set before finishAnimation is called, so the screen already holds the session when that
        // call runs.
        this.screen.pendingSession = streamSession;
        this.viewModel.finishAnimation();
    }

    @Override
    public final void onFinish(Event event) {
        this.viewModel.goNext();
    }

    @Override
    public final void onError(Event event) {
        this.viewModel.logPageEvent(StringDecoder.decode(""));
    }
}
