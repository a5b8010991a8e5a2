package com.ralnevan.insight.runtime.collect;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.crash.DefaultCrashSink;
import com.ralnevan.insight.entity.CrashEntity;

/**
 * Builds a report in steps, so that what was gathered before a step fails is kept: each step fills
 * the report, then the callback may save it.
 */
public abstract class CrashAssembler {

    /** Fills the report at each step, and saves it after each step. */
    public interface StepCallback {
        CrashEntity onStep(int step, CrashEntity entity);

        CrashEntity afterStep(int step, CrashEntity entity, boolean isLast);

        void onError(Throwable error);
    }

    /** Adds what every report of the type carries. */
    public abstract CrashEntity assemble(CrashType type, CrashEntity entity);

    /** Runs the steps over a new report, or the given one; withCommon first adds what every report carries. */
    public CrashEntity assembleInSteps(CrashType type, CrashEntity entity, StepCallback callback, boolean withCommon) {
        CrashEntity result = entity == null ? new CrashEntity() : entity;
        if (withCommon) {
            result = assemble(type, result);
        }
        int steps = DefaultCrashSink.getCrashVersion();
        for (int step = 0; step < steps; step++) {
            try {
                result = callback.onStep(step, result);
            } catch (Throwable error) {
                callback.onError(error);
            }
            try {
                result = callback.afterStep(step, result, step == steps - 1);
            } catch (Throwable error) {
                callback.onError(error);
            }
        }
        return result;
    }
}
