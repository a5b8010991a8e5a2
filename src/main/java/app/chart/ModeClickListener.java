/*
 * Switches a ChartFragment's mode on click: caseId 0 selects BLOOD_PRESSURE through handleState,
 * and every other value selects HEART_RATE.
 */
package app.chart;

import android.view.View;

import types.ActionKind;

public final class ModeClickListener implements View.OnClickListener {
    public final int caseId;
    public final ChartFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                this.fragment.handleState(ActionKind.BLOOD_PRESSURE);
                return;
            }
            default: {
                this.fragment.handleState(ActionKind.HEART_RATE);
                return;
            }
        }
    }

    /**
     * caseId is fixed here, so each instance always picks the same mode.
     */
    public ModeClickListener(ChartFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
