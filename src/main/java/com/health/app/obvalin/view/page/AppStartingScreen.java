/*
 * Runs the launch screen. A 0-to-100 progress animation, lasting the view model's minimum time,
 * plays while consent is requested, and a true navigate signal starts loading the two splash ads.
 * When loading stops after the animation has fully completed, the screen attaches the loaded ad,
 * or prepares the pending session, or moves on through goNext. The animationFinished flag makes
 * that hand-off happen once, and a true visible signal also moves on through goNext.
 */
package com.health.app.obvalin.view.page;

import android.animation.ValueAnimator;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdFragmentSlot;
import app.ads.StreamSession;
import app.health.viewmodel.LaunchViewModel;
import app.health.viewmodel.LoadingAnimatorListener;
import app.obvalin.chart.DataSyncManager;
import app.search.SearchEngine;
import app.ui.binding.ProgressBaseBinding;
import app.ui.listeners.AppStartingAdCallback;
import app.ui.listeners.AppStartingCallback;
import base.BaseScreen;

import com.health.app.obvalin.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import strings.StringDecoder;

/**
 * The launcher: the splash with its progress animation, the consent request, then the splash
 * ads; once the ads have answered (or the animation ends) LaunchViewModel routes to the home or
 * the language screen.
 */
public final class AppStartingScreen extends BaseScreen<ProgressBaseBinding, LaunchViewModel> {
    /**
     * Checked only when loadedAd is null at the hand-off. If present, it is prepared with this
     * screen instead of calling goNext.
     */
    public StreamSession pendingSession;
    public AdFragmentSlot loadedAd;

    public AppStartingScreen() {
        super(LaunchViewModel.class, R.layout.activity_app_starting, 4);
    }

    @Override
    public void initViews() {
        binding.progressBar.setMax(100);
        viewModel.progress.observe(this, binding.progressBar::setProgress);
        viewModel.weekdayLabel.observe(this, binding.titleLabel::setText);
        viewModel.currentYear.observe(this, binding.footerText::setText);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(viewModel.minAnimationTime);
        animator.addUpdateListener(update -> viewModel.progress.setValue((Integer) update.getAnimatedValue()));
        animator.addListener(new LoadingAnimatorListener(viewModel));
        viewModel.animator = animator;
        // The hand-off needs loading to have stopped, the animation at fraction 1, no earlier
        // hand-off, and an activity that is not finishing. animationFinished is set first, so a
        // repeated false cannot run it twice.
        viewModel.loading.observe(this, running -> {
            if (!running && animator.getAnimatedFraction() == 1f && !viewModel.animationFinished && !isFinishing()) {
                viewModel.animationFinished = true;
                if (loadedAd != null) {
                    loadedAd.attach(this);
                } else if (pendingSession != null) {
                    pendingSession.prepare(this);
                } else {
                    viewModel.goNext();
                }
            }
        });
        viewModel.visible.observe(this, adFinished -> {
            if (adFinished) {
                viewModel.goNext();
            }
        });
        viewModel.navigate.observe(this, consented -> {
            if (consented) {
                loadAds();
            }
        });
        // The animation starts before the consent request, so the progress bar moves while consent
        // is pending.
        animator.start();
        viewModel.requestConsent(this);
    }

    /** The splash ads: an app-open session and a full-screen slot, each answering its callback. */
    private void loadAds() {
        // The same key is passed to both ad requests: the DataSyncManager sync and the stream
        // session launched in the lifecycle scope.
        String key = StringDecoder.decode("");
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), this, key, new AppStartingAdCallback(viewModel, this));
        AppStartingCallback streamCallback = new AppStartingCallback(viewModel, this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SearchEngine.loadStreamSession(this, getLifecycle(), SearchEngine.getInstance(),
                        streamCallback, key, continuation));
    }
}
