package com.health.app.obvalin.view.page;

import app.model.ScheduleEntry;

import state.PressureLevel;

import app.health.viewmodel.RecordPickerModel;

import wheel.ScrollListener;

public final class HourListener implements ScrollListener {
    public final RecordPickerModel model;

    public HourListener(RecordPickerModel model) {
        this.model = model;
    }

    @Override
    public final void onIndexChanged(int index) {
        RecordPickerModel model = this.model;
        ScheduleEntry entry = model.entry;
        entry.hour = Integer.parseInt((String) model.systolicValues.get(index));
        int day = entry.day;
        int hour = entry.hour;
        PressureLevel best = PressureLevel.NORMAL;
        for (PressureLevel v : PressureLevel.values()) {
            if (v.matches(day, hour) && v.level > best.level) {
                best = v;
            }
        }
        entry.position = best.level;
        model.refreshUnitLabel(entry);
    }
}
