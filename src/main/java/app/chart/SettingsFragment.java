/*
 * A settings page over BPRecordModel. Each resume logs a page view and reloads two stored
 * preferences into the model's LiveData, so values changed elsewhere show when the page returns.
 * setupViews only wires clicks: one row opens an InfoDialog, another asks the consent SDK for its
 * form, and the root receives a NoOpClickListener.
 */
package app.chart;
import app.base.BaseFragment;

import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import app.health.viewmodel.BPRecordModel;
import app.ui.binding.BaseSettingsBinding;
import strings.StringDecoder;
import core.CachedValue;
import common.AppContext;
import chart.ChartMath;
import config.UnitSystem;
import app.dialog.InfoDialog;
import com.google.android.ump.UserMessagingPlatform;
import com.health.app.obvalin.R;
import androidx.lifecycle.MutableLiveData;

public final class SettingsFragment extends BaseFragment<BaseSettingsBinding,BPRecordModel> {
    public static final int DEFAULT_MODE=0;

    public SettingsFragment() {
        super(BPRecordModel.class,
                R.layout.settings_end);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.logEvent(
                EventCategory.PAGE,
                EventAction.VIEW,
                StringDecoder.decode(""),
                null
        );
        BPRecordModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A Boolean preference, true when never stored, copied into isSaving.
            CachedValue autoPref = CachedValue
                    .create(
                            AppContext.INSTANCE,
                            StringDecoder.decode(""),
                            Boolean.TRUE);

            MutableLiveData<Boolean> savingState = viewModel.isSaving;
            savingState.setValue(((Boolean) autoPref.get()).booleanValue());
            // A stored int id with UnitSystem.DEFAULT.id as its fallback, turned back into a
            // UnitSystem by ChartMath.unitOf before it reaches savedRecord.
            CachedValue modePref = new CachedValue<>(
                    StringDecoder.decode(""),
                    UnitSystem.DEFAULT.id);
            MutableLiveData<UnitSystem> recordList = viewModel.savedRecord;
            int orDefault = ((Number) modePref.get()).intValue();
            UnitSystem state = ChartMath.unitOf(orDefault);
            recordList.setValue(state);
        }

    }

    @Override
    public final void setupViews() {
        BaseSettingsBinding b = this.binding;
        if (b != null) {
            // The VIP code and consent page, and the consent form where one is required
            b.firstExtraRow.setOnClickListener(v -> new InfoDialog().show(getChildFragmentManager(), null));
            // The UMP SDK loads the form and shows it only when consent is required; the error
            // callback is empty, so a failure leaves the page unchanged.
            b.secondExtraRow.setOnClickListener(v -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(requireActivity(), error -> {
            }));
            // A listener on the root makes it clickable, so taps on empty space stop here instead
            // of reaching views beneath.
            b.getRoot().setOnClickListener(new NoOpClickListener());
        }

    }

}
