/*
 * The single shared assembler whose assemble step stamps a report with its crash type, a header
 * and the launch details. It overwrites the type and launch on each call but keeps an existing
 * header.
 */
package com.ralnevan.insight.runtime.collect;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

/** The reports' collector: every report gets its type, the header of the app and device, and the launch. */
public final class CrashCollector extends CrashAssembler {
    private static final CrashCollector INSTANCE = new CrashCollector();

    public static CrashCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public CrashEntity assemble(CrashType type, CrashEntity entity) {
        // A null entity is passed back as null, with nothing added.
        if (entity == null) {
            return null;
        }
        entity.put("crash_type", type.toString());
        if (entity.getHeader() == null) {
            // Stamped with the current time, not the crash time. This call also replaces Header's
            // stored latest header.
            entity.setHeader(Header.create(ApmConfig.getContext(), System.currentTimeMillis()).toJson());
        }
        entity.put("launch", LaunchMonitor.getInstance().getLaunchInfo());
        return entity;
    }
}
