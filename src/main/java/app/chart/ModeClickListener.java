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
                ChartFragment owner = this.fragment;
                owner.handleState(ActionKind.BLOOD_PRESSURE);
                return;
            }
            default: {
                ChartFragment owner = this.fragment;
                owner.handleState(ActionKind.HEART_RATE);
                return;
            }
        }
    }

    public ModeClickListener(ChartFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
