/*
 * Watches the measurement input field and keeps it normalised: a fixed leading marker character is
 * removed from longer text, and the cursor is kept at the end. After each change it re-posts the
 * current record to the screen's view model and updates the modified and isNewRecord flags, which
 * handleBack later reads.
 */
package com.health.app.obvalin.view.page;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import base.BaseScreen;

import app.model.DetailItem;


import strings.StringDecoder;

import app.health.viewmodel.BPMeasureViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MeasureDetailsScreen$InputTextWatcher implements TextWatcher {

    public final AppCompatEditText editText;
    public final MeasureDetailsScreen screen;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            AppCompatEditText text = editText;
            BaseScreen host = screen;
            String value = editable.toString();
            // When the text has more than one character and starts with the marker, that first
            // character is deleted and the field is reset; setText runs this watcher again with
            // the shorter text. Example: a 3-character value starting with the marker becomes 2
            // characters, and the cursor moves to index 2.
            if (value.length() > 1
                    && Intrinsics.areEqual(String.valueOf(value.charAt(0)), StringDecoder.decode("qQ=="))) {
                String trimmed = editable.delete(0, 1).toString();
                text.setText(trimmed);
                text.setSelection(trimmed.length());
            } else if (Intrinsics.areEqual(StringDecoder.decode("qQ=="), value)) {
                // A value that is only the marker is kept, but the cursor is moved past it.
                text.setSelection(value.length());
            }

            BPMeasureViewModel vm = (BPMeasureViewModel) host.viewModel;
            if (vm != null) {
                DetailItem detail = vm.recordLiveData.getValue();
                if (detail != null) {
                    // Setting the same record again makes the LiveData notify its observers once
                    // more.
                    vm.recordLiveData.setValue(detail);
                }
                // Editable records count as modified on every change. Otherwise, the first change
                // while isNewRecord is set only clears that flag, and later changes set modified.
                if (Intrinsics.areEqual(vm.canSave.getValue(), Boolean.TRUE)) {
                    vm.modified = true;
                } else {
                    if (!vm.isNewRecord) {
                        vm.modified = true;
                    }
                    vm.isNewRecord = false;
                }
            }
        }
    }

    public MeasureDetailsScreen$InputTextWatcher(AppCompatEditText text, MeasureDetailsScreen screen) {
        this.editText = text;
        this.screen = screen;
    }
}
