package app.chart;

import app.health.viewmodel.BodyScaleModel;
import app.health.viewmodel.LoadListContinuation;
import androidx.lifecycle.ViewModelKt;
import kotlin.reflect.KProperty;

public final class ChartLaunchObserver implements fsr5s.s5Ck_2 {
    public final BodyRecordFragment holder;

    public ChartLaunchObserver(BodyRecordFragment bodyRecordFragment) {
        this.holder = bodyRecordFragment;
    }

    @Override
    public final void q6MTj(YL4.YwysQ_2 entry, eINMSA.jr_2 highlight) {
        BodyRecordFragment bodyRecordFragment = this.holder;
        KProperty<Object>[] propertyRefArr = BodyRecordFragment.propertyDelegates;
        BodyScaleModel model = (BodyScaleModel) bodyRecordFragment.model;
        if (model != null) {
            FK.zR_2.s5Ck(ViewModelKt.getViewModelScope(model), null, null, new LoadListContinuation(model, entry, null), 3);
        }
    }

    @Override
    public final void H5KSG() {
    }
}
