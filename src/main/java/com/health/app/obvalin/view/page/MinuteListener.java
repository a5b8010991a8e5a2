/*
 * Handles a wheel moving to a new index: parses the string at that index of diastolicValues into
 * entry.pulse, then recomputes entry.mode and the unit label.
 */
package com.health.app.obvalin.view.page;

import app.model.ScheduleEntry;

import state.PressureLevel;

import app.health.viewmodel.RecordPickerModel;

import wheel.ScrollListener;

public final class MinuteListener implements ScrollListener {
    public final RecordPickerModel model;

    public MinuteListener(RecordPickerModel model) {
        this.model = model;
    }

    @Override
    public final void onIndexChanged(int index) {
        RecordPickerModel model = this.model;
        ScheduleEntry entry = model.entry;
        entry.pulse = Integer.parseInt((String) model.diastolicValues.get(index));
        int day = entry.systolic;
        int hour = entry.diastolic;
        PressureLevel best = PressureLevel.NORMAL;
        // Pulse is not an input here; the level comes from systolic and diastolic alone, picking
        // the highest matching one over NORMAL.
        for (PressureLevel v : PressureLevel.values()) {
            if (v.matches(day, hour) && v.level > best.level) {
                best = v;
            }
        }
        entry.mode = best.level;
        model.refreshUnitLabel(entry);
    }
}
