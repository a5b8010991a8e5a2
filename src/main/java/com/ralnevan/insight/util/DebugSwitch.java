package com.ralnevan.insight.util;

import com.ralnevan.insight.ApmConfig;

import org.json.JSONObject;

import java.util.Map;

/**
 * The debug switches of the settings (ApmConfig's debug flags), one bit each: each turns a step of
 * crash handling off or on so that its failure paths can be tried.
 */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static boolean isEnabled(int flag) {
        ApmConfig config = ApmConfig.getConfig();
        return config != null && (config.getDebugFlags() & flag) != 0;
    }

    /** The switch that keeps a crash's step file from being written: one bit for each step, from bit 20. */
    public static int getStepFlag(int step) {
        return 1 << (20 + step);
    }

    /** Marks a report that was made while debug switches were on. */
    public static void addDebugInfo(JSONObject json) {
        ApmConfig config = ApmConfig.getConfig();
        if (config != null && config.getDebugFlags() != 0) {
            try {
                json.put("debug_flags", config.getDebugFlags());
            } catch (Throwable ignored) {
            }
        }
    }

    public static Float aggregate(Map<String, Float> values) {
        float sum = 0;
        for (Float value : values.values()) {
            sum += value;
        }
        return sum;
    }
}
