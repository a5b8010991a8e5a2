/*
 * Backs a measuring screen. Two persisted boolean settings, both defaulting to true, are read
 * through isMetricUnits and isGuideShown and copied into metricUnitsLive and guideShownLive once,
 * in the constructor. measureState observes the heart-rate dao's detail for MeasureType.DEFAULT.
 * openMeasureScreen navigates to AutoMeasureScreen with an AUTO_MEASURE label extra. This class
 * does not link the LiveData copies back to the cached values, so a change on one side does not
 * reach the other.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import analytics.EventLabel;
import kotlin.jvm.internal.Reflection;
import app.model.DetailItem;
import common.AppContext;
import measure.MeasureType;
import strings.StringDecoder;

import com.health.app.obvalin.view.page.AutoMeasureScreen;

public final class MeasureViewModel extends Navigator {
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(MeasureViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        properties[1] = new MutablePropertyReference1Impl(MeasureViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        $$delegatedProperties = properties;
    }
    
    /**
     * metricUnits$delegate is created through CachedValue.create with the application context,
     * while guideShown$delegate uses the plain constructor without it. Both default to
     * Boolean.TRUE.
     */
    public final CachedValue metricUnits$delegate;
    public final CachedValue guideShown$delegate;
    public MutableLiveData<Boolean> metricUnitsLive;
    public MutableLiveData<Boolean> guideShownLive;
    public LiveData<DetailItem> measureState;
    public int retryCount;
    
    public MeasureViewModel() {
        super();
        this.metricUnits$delegate = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.TRUE);
        this.guideShown$delegate = new CachedValue<>(StringDecoder.decode(""), Boolean.TRUE);
        // Both delegates must already be assigned here, because isMetricUnits and isGuideShown
        // read them. Moving these blocks above the delegate setup would dereference null fields.
        MutableLiveData<Boolean> $this$metricUnitsLive_u24lambda_u240 = new MutableLiveData<>();
        $this$metricUnitsLive_u24lambda_u240.setValue(this.isMetricUnits());
        this.metricUnitsLive = $this$metricUnitsLive_u24lambda_u240;
        MutableLiveData<Boolean> $this$guideShownLive_u24lambda_u241 = new MutableLiveData<>();
        $this$guideShownLive_u24lambda_u241.setValue(this.isGuideShown());
        this.guideShownLive = $this$guideShownLive_u24lambda_u241;
        this.measureState = UserDataSyncManager.Companion.getInstance().heartRate.dao.observeDetail(MeasureType.DEFAULT.value);
    }
    
    
    public final void openMeasureScreen() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), EventLabel.AUTO_MEASURE.value);
        Navigator.navigate(this, intent, AutoMeasureScreen.class, 4);
    }


    /**
     * 返回是否使用公制单位
     * @return boolean
     */
    public final boolean isMetricUnits() {
        // Reads the cached Boolean on every call instead of using metricUnitsLive, so it reflects
        // the stored setting even after that LiveData changes.
        return ((Boolean) metricUnits$delegate.getValue()).booleanValue();
    }
    

    /**
     * 返回是否显示指南
     * @return boolean
     */
    public final boolean isGuideShown() {
        return ((Boolean) guideShown$delegate.getValue()).booleanValue();
    }
}
