// Stand-in for MPAndroidChart's ChartAnimator: the x and y phases (0 to 1) a chart's values are drawn at; no animation runs.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseX = 1f;
    private float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(phase, 1f));
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(phase, 1f));
    }
}
