/*
 * Holds observable state for a blood-pressure record screen: one LiveData flag for whether a save
 * is running and one LiveData carrying a UnitSystem. It also holds a static table of three
 * property references bound to this class. Both LiveData objects start empty until something sets
 * or posts a value.
 */
package app.health.viewmodel;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.base.Navigator;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import androidx.lifecycle.MutableLiveData;

import strings.StringDecoder;
import config.UnitSystem;

public final class BPRecordModel extends Navigator {
    public static final KProperty<Object>[] delegatedProperties;
    public MutableLiveData<Boolean> isSaving;
    public MutableLiveData<UnitSystem> savedRecord;

    static {
        // The table has three slots: a read-only property reference first, then two mutable ones.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl reference = new PropertyReference1Impl(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties[0] = reference;
        properties[1] = new MutablePropertyReference1Impl(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties[2] = new MutablePropertyReference1Impl(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        delegatedProperties = properties;
    }

    public BPRecordModel() {
        this.isSaving = new MutableLiveData<>();
        this.savedRecord = new MutableLiveData<>();
    }
}
