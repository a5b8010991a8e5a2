/*
 * Ad listener bound to a ChartFragment4 that passes ad results to it. A load stores the slot in
 * the fragment's callback field and logs an AD tracking label. An update runs the base handler and
 * then calls finishLoading. An event animates the BMI step group on the HomeViewModel, when there
 * is one, and logs the same AD label.
 */
package app.chart;

import strings.StringDecoder;

import app.ads.AdFragmentSlot;
import app.health.viewmodel.HomeViewModel;
import app.base.BaseFragment;
import model2.Event;

public final class SettingsPresenterView extends callbacks.AdListener {
    
    public final ChartFragment4 presenter;

    public SettingsPresenterView(ChartFragment4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(AdFragmentSlot adSpace) {
        // The fragment keeps only the latest slot; a later load replaces the earlier one.
        presenter.callback = adSpace;
        String screen = strings.StringDecoder.decode("");
        analytics.EventCategory eventCategory = analytics.EventCategory.APP;
        analytics.EventAction action = analytics.EventAction.TRACK;
        analytics.EventLabel label = analytics.EventLabel.AD;
        analytics.EventLogger.logLabel(screen, eventCategory, action, label);
    }

    @Override
    public void onUpdated(final String adUnitId, final boolean success) {
        // The base handler runs before finishLoading, so its work on the update comes first.
        super.onUpdated(adUnitId, success);
        presenter.finishLoading();
    }

    @Override
    public void onEvent(final Event event) {
        
        BaseFragment baseFragment = presenter;
        
        // The cast requires the fragment's view model to be a HomeViewModel. When it is null, the
        // animation is skipped, but the label is still logged.
        HomeViewModel viewModel = (HomeViewModel) baseFragment.viewModel;
        if (viewModel != null) {
            viewModel.animateStepGroupA(types.ActionKind.BMI);
        }
        String screen = strings.StringDecoder.decode("");
        analytics.EventCategory eventCategory = analytics.EventCategory.APP;
        analytics.EventAction action = analytics.EventAction.TRACK;
        analytics.EventLabel label = analytics.EventLabel.AD;
        analytics.EventLogger.logLabel(screen, eventCategory, action, label);
    }
}
