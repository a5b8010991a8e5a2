package app.health.viewmodel;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Raw_2;

import app.AppContainer;
import measure.MeasureMode;
import app.model.DetailItem;
import navigation.Navigator;
import common.AppContext;
import prefs.CachedValue;
import records.RecordType;
import reflect.Property;
import reflection.DelegatedPropertyRef;
import reflection.ReflectionSupport;
import settings.BooleanPreferences;
import strings.StringDecoder;

import com.health.app.obvalin.view.page.AutoMeasureScreen;

public final class MeasureViewModel extends Navigator {
    public static final Property<Object>[] $$delegatedProperties;

    static {
        Property[] properties = new Property[2];
        DelegatedPropertyRef reference = new DelegatedPropertyRef(MeasureViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        ReflectionSupport.factory.getClass();
        properties[0] = reference;
        properties[1] = new DelegatedPropertyRef(MeasureViewModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        $$delegatedProperties = properties;
    }
    
    public final CachedValue metricUnits$delegate;
    public final CachedValue guideShown$delegate;
    public Raw_2<Boolean> metricUnitsLive;
    public Raw_2<Boolean> guideShownLive;
    public LiveData<DetailItem> measureState;
    public int retryCount;
    
    public MeasureViewModel() {
        super();
        this.metricUnits$delegate = BooleanPreferences.booleanPreference(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.TRUE);
        this.guideShown$delegate = new CachedValue<>(StringDecoder.decode(""), Boolean.TRUE);
        Raw_2<Boolean> $this$metricUnitsLive_u24lambda_u240 = new Raw_2<>();
        $this$metricUnitsLive_u24lambda_u240.Sa9dK(this.isMetricUnits());
        this.metricUnitsLive = $this$metricUnitsLive_u24lambda_u240;
        Raw_2<Boolean> $this$guideShownLive_u24lambda_u241 = new Raw_2<>();
        $this$guideShownLive_u24lambda_u241.Sa9dK(this.isGuideShown());
        this.guideShownLive = $this$guideShownLive_u24lambda_u241;
        AppContainer.Companion.getClass();
        this.measureState = AppContainer.Provider.get().detailRepository.dao.observeDetail(RecordType.PRIMARY.value);
    }
    
    
    public final void openMeasureScreen() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), MeasureMode.AUTO.value);
        Navigator.open(this, intent, AutoMeasureScreen.class, 4);
    }


    /**
     * 返回是否使用公制单位
     * @return boolean
     */
    public final boolean isMetricUnits() {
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
