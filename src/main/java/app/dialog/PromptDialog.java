package app.dialog;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import common.AppContext;
import app.core.PrefValue;
import app.prefs.PrefDelegate;
import app.property.PropertyRef;
import app.reflect.MutablePropertyRef;
import strings.StringDecoder;
import app.store.Store;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.ui.binding.PromptBinding;

public final class PromptDialog extends BaseDialogFragment<PromptBinding> {
    public static final class Lock {}
    public static final PropertyRef<Object>[] trackers;
    public static final Lock lock;
    public PromptDismissListener listener;
    public int mode = -1;

    static {
        PropertyRef[] properties = new PropertyRef[3];
        properties[0] = new MutablePropertyRef(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        properties[1] = new MutablePropertyRef(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        properties[2] = new MutablePropertyRef(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        trackers = properties;

        lock = new Lock();
    }

    public PromptDialog() {
        super(2131558580);
    }

    @Override
    public final void bindViews() {
        String event = StringDecoder.decode("");

        EventLogger.track(EventCategory.DIALOG, EventAction.CLICK, event, null);
        ((PromptBinding) this.getBinding()).confirmButton.setOnClickListener(new com.anythink.basead.ui.q6MTj_2(this, 4));
        ((PromptBinding) this.getBinding()).cancelButton.setOnClickListener(new com.anythink.basead.ui.H5KSG_2(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss();
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                mode = arguments.getInt(StringDecoder.decode(""), -1);
            }

            switch (this.mode) {
                case 0:
                    PrefValue pref = PrefDelegate.longCache(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
                    PropertyRef<Object> property = trackers[0];
                    long timestamp = System.currentTimeMillis();
                    pref.set(timestamp);
                    break;
                case 1:
                case 2:
                    pref = PrefDelegate.longCache(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
                    property = trackers[1];
                    timestamp = System.currentTimeMillis();
                    pref.set(timestamp);
                    break;
                case 3:
                default:
                    break;
                case 4:
                case 5:
                    pref = Store.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
                    property = trackers[2];
                    pref.set(Boolean.TRUE);
            }
        }
    }

    public interface PromptDismissListener {
        void onConfirm();

        void onDismiss();
    }
}
