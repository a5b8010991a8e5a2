/*
 * Shows a wheel of the numbers 0 to 100 as strings. It starts at the index from a PickerArgs
 * argument and writes each scroll position back into selection.value. onCreate copies the argument
 * into a new PickerArgs. bindViews uses its primary flag to choose which buttons and title are
 * visible, loads the wheel, and wires the buttons, title and close image to WheelClickListener and
 * PromptClickListener instances. Each of those instances is given this fragment and an integer
 * code.
 */
package app.dialog;
import android.view.View;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import strings.StringDecoder;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.binding.WheelDialogBinding;
import wheel.ScrollListener;
import core.CachedValue;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import types.PickerArgs;

public final class WheelPickerFragment extends BaseDialogFragment<WheelDialogBinding> {
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final EmptyWheelToken TOKEN;
    public WheelListener listener;
    public final CachedValue loadedPref$delegate = CachedValue.create(common.AppContext.INSTANCE,
            StringDecoder.decode(""), Boolean.TRUE);
    /**
     * Assigned in the constructor with a default of -1.
     */
    public final CachedValue wheelPref$delegate;
    public ArrayList entries;
    public PickerArgs selection;

    public WheelPickerFragment() {
        super(R.layout.dialog_wheel_picker);
        this.wheelPref$delegate = new CachedValue<>(StringDecoder.decode(""), -1);
        ArrayList list = new ArrayList<>();
        // 101 entries, so valid wheel indices run from 0 to 100, and entry i is the text of i.
        for (int i = 0; i < 101; i++) {
            list.add(String.valueOf(i));
        }
        this.entries = list;
        // Default until onCreate replaces it: non-primary mode with index 0.
        this.selection = new PickerArgs(false, 0);
    }

    public static final class EmptyWheelToken {
    }

    public interface WheelListener {
        void onValueChanged(int index);

        void onValueSettled(int index);
    }

    static {
        MutablePropertyReference1Impl propertyRef = new MutablePropertyReference1Impl(WheelPickerFragment.class,
                StringDecoder.decode(""), StringDecoder.decode(""), 0);
        // Holds two mutable property references for this class, both built with the Kotlin
        // delegated-property helper.
        $$delegatedProperties = new KProperty[]{propertyRef,
                new MutablePropertyReference1Impl(WheelPickerFragment.class, StringDecoder.decode(""),
                        StringDecoder.decode(""), 0)};
        TOKEN = new EmptyWheelToken();
    }

    @Override
    public final void bindViews() {
        // Primary mode shows only secondButton. Otherwise firstButton and the title are shown, and
        // a page event labelled WHEEL_PICKER is logged.
        if (this.selection.primary) {
            getBinding().firstButton.setVisibility(View.GONE);
            getBinding().secondButton.setVisibility(View.VISIBLE);
            getBinding().titleText.setVisibility(View.GONE);
        } else {
            analytics.EventLogger.trackPage(StringDecoder.decode(""), analytics.EventCategory.UI,
                    analytics.EventAction.CLICK, analytics.EventLabel.WHEEL_PICKER);
            getBinding().firstButton.setVisibility(View.VISIBLE);
            getBinding().secondButton.setVisibility(View.GONE);
            getBinding().titleText.setVisibility(View.VISIBLE);
        }
        // The entries are loaded before the index is set, so the starting index refers to this
        // list. selection.value should lie within 0 to 100.
        getBinding().wheelView.setEntries(this.entries);
        getBinding().wheelView.setCurrentIndex(this.selection.value);
        getBinding().wheelView.setOnWheelChangedListener(new ScrollListener() {
            @Override
            public final void onIndexChanged(int index) {
                // Each scroll overwrites the fragment's own PickerArgs, which is the copy made in
                // onCreate and not the object held in the arguments.
                WheelPickerFragment.this.selection.value = index;
            }
        });
        // firstButton and closeImage share WheelClickListener with codes 0 and 1. secondButton and
        // titleText use PromptClickListener with codes 0 and 1.
        getBinding().firstButton.setOnClickListener(new WheelClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new PromptClickListener(this, 0));
        getBinding().closeImage.setOnClickListener(new WheelClickListener(this, 1));
        getBinding().titleText.setOnClickListener(new PromptClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing value fails the not-null check, and a value that is not a PickerArgs fails
            // the cast.
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            Intrinsics.checkNotNull(serializable, StringDecoder.decode(""));
            PickerArgs pickerState = (PickerArgs) serializable;
            this.selection = new PickerArgs(pickerState.primary, pickerState.value);
        }
    }
}
