package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.Navigator;
import internal.ClassDelegateRef;
import internal.DelegateRef;
import reflect.PropertyRef;
import strings.StringDecoder;
import types.TabState;

public final class BPRecordModel extends Navigator {
    public static final PropertyRef<Object>[] delegatedProperties;
    public MutableLiveData<Boolean> isSaving;
    public MutableLiveData<TabState> savedRecord;

    static {
        PropertyRef[] properties = new PropertyRef[3];
        ClassDelegateRef reference = new ClassDelegateRef(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        properties[0] = reference;
        properties[1] = new DelegateRef(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        properties[2] = new DelegateRef(BPRecordModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        delegatedProperties = properties;
    }

    public BPRecordModel() {
        this.isSaving = new MutableLiveData<>();
        this.savedRecord = new MutableLiveData<>();
    }
}
