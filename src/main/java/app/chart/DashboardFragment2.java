package app.chart;
import app.base.BaseFragment;

import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import app.health.viewmodel.BPRecordModel;
import app.ui.binding.BaseSettingsBinding;
import strings.StringDecoder;
import prefs.Preference;
import prefs.PreferenceFile;
import prefstore.PrefsStore;
import chart.ChartMath;
import tabs.TabState;
import androidx.lifecycle.MutableLiveData;

public final class DashboardFragment2 extends BaseFragment<BaseSettingsBinding,BPRecordModel> {
    public static final int DEFAULT_MODE=0;

    public DashboardFragment2() {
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
            Preference autoPref = PrefsStore
                    .getOrCreate(
                            PreferenceFile.INSTANCE,
                            StringDecoder.decode(""),
                            Boolean.TRUE);

            MutableLiveData<Boolean> savingState = viewModel.saving;
            savingState.Sa9dK(((Boolean) autoPref.get()).booleanValue());
            Preference modePref = new Preference<>(
                    StringDecoder.decode(""),
                    TabState.DEFAULT.index);
            MutableLiveData<TabState> recordList = viewModel.savedRecord;
            int orDefault = ((Number) modePref.get()).intValue();
            TabState state = ChartMath.toState(orDefault);
            recordList.Sa9dK(state);
        }

    }

    @Override
    public final void setupViews() {
        BaseSettingsBinding b = this.binding;
        if (b != null) {
            b.rowOne.setOnClickListener(new com.anythink.basead.ui.H5KSG_2(this, 18));
            b.rowTwo.setOnClickListener(new com.anythink.basead.ui.q6MTj_2(this, 17));
            b.rowThree.setOnClickListener(new NoOpClickListener());
            b.rowFour.setOnClickListener(new NoOpClickListener());
        }

    }

}
