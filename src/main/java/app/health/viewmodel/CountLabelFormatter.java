/*
 * Turns a record count into a display string and sets it on a MediatorLiveData. A positive count
 * is inserted into a format pattern, while zero or a negative count yields a fixed fallback
 * string. It is invoked as a Function1 with an Integer.
 */
package app.health.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

import java.util.Arrays;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class CountLabelFormatter extends Lambda implements Function1 {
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
            Intrinsics.checkNotNullExpressionValue(format, strings.StringDecoder.decode(""));
            str = format;
        } else {
            str = strings.StringDecoder.decode("");
        }
        // LiveData.setValue must run on the main thread, so this has to be invoked there.
        liveData.setValue(str);
        return Unit.INSTANCE;
    }

    public CountLabelFormatter(MediatorLiveData<String> mediatorLiveData) {
        super(1);
        liveData = mediatorLiveData;
    }
}
