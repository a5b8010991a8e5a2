/*
 * Handles a wheel moving to a new index: parses the string at that index of systolicValues into
 * entry.systolic, reclassifies the entry from its systolic and diastolic values into entry.mode,
 * and has the model refresh its unit label.
 */
package com.health.app.obvalin.view.page;

import app.model.ScheduleEntry;

import state.PressureLevel;

import app.health.viewmodel.RecordPickerModel;

import wheel.ScrollListener;

public final class DayListener implements ScrollListener {
    public final RecordPickerModel model;

    public DayListener(RecordPickerModel model) {
        this.model = model;
    }

    @Override
    public final void onIndexChanged(int index) {
        RecordPickerModel model = this.model;
        ScheduleEntry entry = model.entry;
        entry.systolic = Integer.parseInt((String) model.systolicValues.get(index));
        int day = entry.systolic;
        int hour = entry.diastolic;
        PressureLevel best = PressureLevel.NORMAL;
        // Keeps the highest matching level, or NORMAL if none beats it.
        for (PressureLevel v : PressureLevel.values()) {
            if (v.matches(day, hour) && v.level > best.level) {
                best = v;
            }
        }
        entry.mode = best.level;
        model.refreshUnitLabel(entry);
    }
}
