package app.health.viewmodel;
import app.base.Navigator;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import androidx.lifecycle.MutableLiveData;

import strings.StringDecoder;
import types.TabState;

public final class BPRecordModel extends Navigator {
    public static final KProperty<Object>[] delegatedProperties;
    public MutableLiveData<Boolean> isSaving;
    public MutableLiveData<TabState> savedRecord;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl reference = new PropertyReference1Impl(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties[0] = reference;
        properties[1] = new KProperty(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        properties[2] = new KProperty(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        delegatedProperties = properties;
    }

    public BPRecordModel() {
        this.isSaving = new MutableLiveData<>();
        this.savedRecord = new MutableLiveData<>();
    }
}
