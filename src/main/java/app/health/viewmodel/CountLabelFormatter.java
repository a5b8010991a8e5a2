package app.health.viewmodel;

import strings.StringDecoder;

import java.util.Arrays;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class CountLabelFormatter extends jvm.Lambda implements functions.Function1 {
    public final MediatorLiveData<String> liveData;

    @Override
    public final Object invoke(Object obj) {
        String str;
        Integer num = (Integer) obj;
        MutableLiveData<String> liveData = this.liveData;
        if (num.intValue() > 0) {
            String pattern = strings.StringDecoder.decode("");
            Object[] args = Arrays.copyOf(new Object[]{num}, 1);
            String format = String.format(pattern, args);
            jvm.Preconditions.checkNotNullValue(format, strings.StringDecoder.decode(""));
            str = format;
        } else {
            str = strings.StringDecoder.decode("");
        }
        liveData.Sa9dK(str);
        return base.MatchResult.INSTANCE;
    }

    public CountLabelFormatter(MediatorLiveData<String> mediatorLiveData) {
        super(1);
        liveData = mediatorLiveData;
    }
}
