/*
 * Shows a wheel-picker dialog for editing one alarm's hour, minute and repeat kind, and its mode
 * decides the analytics event, the action button text and whether the repeat section shows.
 * Factory.newInstance stores a mode string and a ListItem in the fragment arguments. onCreate
 * reads them back, keeps its own copy of the item and logs an event. bindViews later fills the
 * three wheels from that copy. Each wheel gets a small ScrollListener that writes the new index
 * straight into one field of the copy, so changes land on the copy rather than on the item passed
 * in.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import strings.StringDecoder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.model.ListItem;
import app.ui.binding.WheelBaseBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import java.io.Serializable;
import java.util.ArrayList;

import wheel.ScrollListener;
import core.CachedValue;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import types.ActionKind;

public final class AlarmEditDialog extends BaseDialogFragment<WheelBaseBinding> {
    public static final String KEY_MODE = StringDecoder.decode("");
    public static final String KEY_ALARM = StringDecoder.decode("");
    public static final String MODE_DEFAULT = StringDecoder.decode("");
    public static final String MODE_ADD = StringDecoder.decode("");
    public static final String MODE_EDIT = StringDecoder.decode("");
    public static final String MODE_ADD_SECONDARY = StringDecoder.decode("");
    public static final String MODE_EDIT_SECONDARY = StringDecoder.decode("");
    public static final String MODE_SELECTED = StringDecoder.decode("");
    public static final KProperty<Object>[] delegates;
    public static final Factory factory = new Factory();
    /**
     * Working copy of the alarm made in onCreate; it stays null when the dialog was created
     * without arguments, and then bindViews leaves the wheels unset.
     */
    public ListItem alarm;
    /**
     * Cached boolean whose default is FALSE; onCreate sets it to TRUE only for MODE_DEFAULT and
     * MODE_SELECTED, and nothing in this class sets it back.
     */
    public final CachedValue enabledState = CachedValue.create(common.AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
    /**
     * Read from the arguments and falls back to MODE_DEFAULT when the key is missing; it stays
     * null if there are no arguments at all, which hides the repeat section and keeps the layout's
     * button text.
     */
    public String mode;
    /**
     * May be null; the cancel handler checks it before calling onCancel.
     */
    public ValueListener listener;
    public ArrayList hours = new ArrayList();
    public ArrayList minutes = new ArrayList();
    /**
     * Labels for the repeat wheel in ascending ActionKind.value order, built once in the
     * constructor.
     */
    public ArrayList repeatOptions;

    public interface ValueListener {
        void onCancel();

        void onConfirm(ListItem alarmItem);
    }

    public static final class Factory {
        /**
         * Stores the given mode string and alarm as arguments before the dialog is shown; the
         * alarm goes in as a Serializable, and onCreate casts it back to ListItem and throws if
         * none is found under KEY_ALARM.
         */
        public static AlarmEditDialog newInstance(String str, ListItem alarmItem) {
            AlarmEditDialog editDialog = new AlarmEditDialog();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), str);
            bundle.putSerializable(StringDecoder.decode(""), alarmItem);
            editDialog.setArguments(bundle);
            return editDialog;
        }
    }

    static {
        StringDecoder.decode("");
        // Holds one mutable property reference registered through Reflection; onCreate reads
        // delegates[0] in the branches that set enabledState.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(AlarmEditDialog.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        delegates = properties;
    }

    /**
     * Attached to the hour wheel in bindViews; it copies the selected index into item.hour, so
     * index 7 means hour 7, shown as "07".
     */
    public static final class RepeatListener implements ScrollListener {
        public final ListItem item;

        public RepeatListener(ListItem listItem) {
            this.item = listItem;
        }

        @Override
        public final void onIndexChanged(int i) {
            this.item.hour = i;
        }
    }

    /**
     * Attached to the repeat wheel; it stores the selected index in item.kind, which is the
     * position within repeatOptions.
     */
    public static final class MinuteListener implements ScrollListener {
        public final ListItem item;

        public MinuteListener(ListItem listItem) {
            this.item = listItem;
        }

        @Override
        public final void onIndexChanged(int i) {
            this.item.kind = i;
        }
    }

    /**
     * Attached to the minute wheel; it stores the selected index in item.minute, which matches the
     * "00" to "59" labels one to one.
     */
    public static final class HourListener implements ScrollListener {
        public final ListItem item;

        public HourListener(ListItem listItem) {
            this.item = listItem;
        }

        @Override
        public final void onIndexChanged(int i) {
            this.item.minute = i;
        }
    }

    public AlarmEditDialog() {
        super(R.layout.dialog_wheel_picker3);
        // Two-digit labels for the hour and minute wheels
        for (int i = 0; i < 24; i++) {
            // For example i = 7 gives "07" and i = 15 gives "15", so the wheel index and the
            // numeric value are the same.
            this.hours.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        for (int i2 = 0; i2 < 60; i2++) {
            this.minutes.add(i2 < 10 ? "0" + i2 : String.valueOf(i2));
        }
        ArrayList arrayList = new ArrayList();
        ActionKind[] values = ActionKind.values();
        // The wheel's position is the kind's value
        Arrays.sort(values, (a, b) -> a.value - b.value);
        int length = values.length;
        for (int i3 = 0; i3 < length; i3++) {
            common.AppContext appContext = common.AppContext.AppContextHolder;
            // Each kind's label comes from the string resource whose id is stored on the kind.
            int i4 = values[i3].id;
            appContext.getClass();
            String string = common.AppContext.getString(i4);
            arrayList.add(string);
        }
        this.repeatOptions = arrayList;
    }

    @Override
    public final void bindViews() {
        // The wheels are filled only when onCreate produced a copy of the alarm; the visibility
        // and button setup below run either way.
        ListItem alarmItem = this.alarm;
        if (alarmItem != null) {
            getBinding().bindItem(alarmItem);
            HealthMateProWheelView repeatView = getBinding().repeatWheel;
            // Each wheel is set up the same way: first its entries, then the alarm's current
            // index, then the listener that writes changes back into the copy.
            repeatView.setEntries(this.repeatOptions);
            repeatView.setAlarmSelectValue(alarmItem.kind);
            repeatView.setOnWheelChangedListener(new MinuteListener(alarmItem));
            HealthMateProWheelView hourWheel = getBinding().hourWheel;
            hourWheel.setEntries(this.hours);
            hourWheel.setAlarmSelectValue(alarmItem.hour);
            hourWheel.setOnWheelChangedListener(new RepeatListener(alarmItem));
            HealthMateProWheelView minuteWheel = getBinding().minuteWheel;
            minuteWheel.setEntries(this.minutes);
            minuteWheel.setAlarmSelectValue(alarmItem.minute);
            minuteWheel.setOnWheelChangedListener(new HourListener(alarmItem));
        }
        View view = getBinding().repeatContainer;
        String str = this.mode;
        // 0 is View.VISIBLE and 8 is View.GONE, so the repeat section shows only in MODE_DEFAULT
        // and MODE_SELECTED, and a null mode hides it.
        view.setVisibility(((Intrinsics.areEqual(str, MODE_DEFAULT) || Intrinsics.areEqual(str, MODE_SELECTED)) ? 0 : 8));
        final AppCompatButton appCompatButton = getBinding().actionButton;
        String str2 = this.mode;
        if (str2 != null) {
            // Each branch compares the hash first and then confirms with equals against one mode
            // constant. MODE_ADD, MODE_ADD_SECONDARY and MODE_DEFAULT get the add label, and
            // MODE_EDIT and MODE_EDIT_SECONDARY get the save label. MODE_SELECTED, any other
            // string or a null mode keep the text from the layout.
            int hashCode = str2.hashCode();
            if (hashCode != 80334932) {
                if (hashCode != 362375957) {
                    if (hashCode != 460793581) {
                        if (hashCode != 533552662) {
                            if (hashCode == 1815975774 && str2.equals(MODE_ADD_SECONDARY)) {
                                common.AppContext appContext2 = common.AppContext.AppContextHolder;
                                appContext2.getClass();
                                appCompatButton.setText(common.AppContext.getString(R.string.alarm_add));
                            }
                        } else if (str2.equals(MODE_ADD)) {
                            common.AppContext appContext3 = common.AppContext.AppContextHolder;
                            appContext3.getClass();
                            appCompatButton.setText(common.AppContext.getString(R.string.alarm_add));
                        }
                    } else if (str2.equals(MODE_EDIT_SECONDARY)) {
                        common.AppContext appContext4 = common.AppContext.AppContextHolder;
                        appContext4.getClass();
                        appCompatButton.setText(common.AppContext.getString(R.string.alarm_save));
                    }
                } else if (str2.equals(MODE_EDIT)) {
                    common.AppContext appContext5 = common.AppContext.AppContextHolder;
                    appContext5.getClass();
                    appCompatButton.setText(common.AppContext.getString(R.string.alarm_save));
                }
            } else if (str2.equals(MODE_DEFAULT)) {
                common.AppContext appContext6 = common.AppContext.AppContextHolder;
                appContext6.getClass();
                appCompatButton.setText(common.AppContext.getString(R.string.alarm_add));
            }
        }
        // The action and confirm buttons share a CheckToggleListener with index 0, and the repeat
        // toggle uses index 1.
        appCompatButton.setOnClickListener(new CheckToggleListener(this, 0));
        // Dismisses first, then notifies the listener if one was set.
        getBinding().cancelButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        getBinding().repeatToggle.setOnClickListener(new CheckToggleListener(this, 1));
        getBinding().confirmButton.setOnClickListener(new CheckToggleListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mode = arguments.getString(KEY_MODE, MODE_DEFAULT);
            Serializable serializable = arguments.getSerializable(KEY_ALARM);
            // Throws NullPointerException when nothing was stored under KEY_ALARM.
            Intrinsics.checkNotNull(serializable, StringDecoder.decode(""));
            ListItem alarmItem = (ListItem) serializable;
            // Field-by-field copy, so wheel changes in this dialog go to this.alarm and not to the
            // object held in the arguments.
            this.alarm = new ListItem(alarmItem.id, alarmItem.hour, alarmItem.minute, alarmItem.enabled, alarmItem.vibrate, alarmItem.sound, alarmItem.kind);
        }
        String str = this.mode;
        if (str != null) {
            // Each matched mode logs one SHOW event and returns early; only MODE_DEFAULT and
            // MODE_SELECTED also set enabledState to TRUE. A hash match whose equals check fails
            // still drops through to the fallback below.
            int hashCode = str.hashCode();
            if (hashCode == 80334932) {
                if (str.equals(MODE_DEFAULT)) {
                    String string = StringDecoder.decode("");
                    analytics.EventCategory cat = analytics.EventCategory.ALARM;
                    analytics.EventAction action = analytics.EventAction.SHOW;
                    analytics.EventLabel label = analytics.EventLabel.EDIT_OPENED;
                    analytics.EventLogger.track(string, cat, action, label);
                    KProperty<Object> property = delegates[0];
                    this.enabledState.set(Boolean.TRUE);
                    return;
                }
            } else if (hashCode != 362375957) {
                if (hashCode == 533552662) {
                    if (str.equals(MODE_ADD)) {
                        String string5 = StringDecoder.decode("");
                        analytics.EventCategory cat5 = analytics.EventCategory.ALARM;
                        analytics.EventAction action5 = analytics.EventAction.SHOW;
                        analytics.EventLabel label5 = analytics.EventLabel.EDIT_OPENED;
                        analytics.EventLogger.track(string5, cat5, action5, label5);
                        return;
                    }
                } else if (hashCode == 1165406092 && str.equals(MODE_SELECTED)) {
                    String string2 = StringDecoder.decode("");
                    analytics.EventCategory cat2 = analytics.EventCategory.ALARM;
                    analytics.EventAction action2 = analytics.EventAction.SHOW;
                    analytics.EventLabel label2 = analytics.EventLabel.SELECTED_OPENED;
                    analytics.EventLogger.track(string2, cat2, action2, label2);
                    KProperty<Object> property2 = delegates[0];
                    this.enabledState.set(Boolean.TRUE);
                    return;
                }
            } else if (str.equals(MODE_EDIT)) {
                String string3 = StringDecoder.decode("");
                analytics.EventCategory cat3 = analytics.EventCategory.ALARM;
                analytics.EventAction action3 = analytics.EventAction.SHOW;
                analytics.EventLabel label3 = analytics.EventLabel.EDIT_OPENED;
                analytics.EventLogger.track(string3, cat3, action3, label3);
                return;
            }
        }
        // Fallback event for a null mode or one that no branch above matched; enabledState is left
        // unchanged.
        String string4 = StringDecoder.decode("");
        analytics.EventCategory cat4 = analytics.EventCategory.ALARM;
        analytics.EventAction action4 = analytics.EventAction.SHOW;
        analytics.EventLabel label4 = analytics.EventLabel.DEFAULT_OPENED;
        analytics.EventLogger.track(string4, cat4, action4, label4);
    }
}
