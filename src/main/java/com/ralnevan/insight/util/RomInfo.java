/*
 * Builds a human-readable version string for the running ROM from Build fields and one-line shell
 * command outputs. getRomVersion is the entry point: it tries a chain of checks in a fixed order,
 * and the first one that matches selects a formatter that joins command output, fixed text and
 * Build.DISPLAY or Build.VERSION.INCREMENTAL. Checks and formatters each call runShellCommand on
 * their own, so one getRomVersion call may start several processes. Most formatters return "" when
 * their condition fails, and getRomVersion reads that as no match.
 */
package com.ralnevan.insight.util;

import static strings.StringDecoder.decode;

import dataclass.DataClassHelper;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomInfo {
    private static final CharSequence romMarker = decode("");
    private static final CharSequence displayMarker = decode("");
    private static final CharSequence propertyMarker = decode("");

    /**
     * Puts the command output (through DataClassHelper.appendString) ahead of Build.DISPLAY with
     * no guard of its own; getRomVersion calls it only after isKnownVendor matches.
     */
    public static String getCustomDisplay() {
        StringBuilder sb = new StringBuilder();
        DataClassHelper.appendString(sb, runShellCommand(decode("")), "");
        sb.append(Build.DISPLAY);
        return sb.toString();
    }

    /**
     * Returns "" unless hasShellOutput sees output; otherwise it joins a fixed prefix, a command's
     * output and Build.DISPLAY.
     */
    public static String getShellDisplay() {
        if (hasShellOutput()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decode(""));
            DataClassHelper.appendString(sb, runShellCommand(decode("")), "");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    public static String getIncrementalVersion() {
        if (isIncrementalRom()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decode(""));
            DataClassHelper.appendString(sb, runShellCommand(decode("")), "");
            return sb.append(Build.VERSION.INCREMENTAL).toString();
        }
        return "";
    }

    /**
     * Searches the value from getRomProperty for a marker, ignoring case. A null or non-matching
     * value gives ""; otherwise the value itself is followed by a separator and Build.DISPLAY.
     */
    public static String getVendorDisplay() {
        String deviceInfo = getRomProperty();
        if ((deviceInfo != null && deviceInfo.toLowerCase(Locale.getDefault()).contains(decode(""))))
            return DataClassHelper.builderOf(deviceInfo).append(decode("")).append(Build.DISPLAY).toString();
        return "";
    }

    public static String getManufacturerDisplay() {
        if (isMatchingManufacturer()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decode(""));
            DataClassHelper.appendString(sb, runShellCommand(decode("")), "");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    /**
     * The first check that matches wins, so a device that meets several conditions gets the
     * earliest format. The vendor and shell probes are tested by running their formatter and
     * checking for an empty result, and Build.DISPLAY is the fallback when nothing matches.
     */
    public static String getRomVersion() {
        if (isIncrementalRom()) {
            return getIncrementalVersion();
        } else if (isLegacyRom()) {
            return getLegacyDisplay();
        } else if (isMatchingManufacturer()) {
            return getManufacturerDisplay();
        }

        String vendorDisplay;
        vendorDisplay = getVendorDisplay();

        if (!TextUtils.isEmpty(vendorDisplay)) {
            return vendorDisplay;
        }

        if (hasPropertyMarker()) {
            return getCombinedProperty();
        } else if (hasDisplayMarker()) {
            return getDisplayWithProperty();
        } else if (isKnownVendor()) {
            return getCustomDisplay();
        }
        String shellDisplay = getShellDisplay();
        if (!TextUtils.isEmpty(shellDisplay)) {
            return shellDisplay;
        }
        return Build.DISPLAY;
    }

    // Runs a shell command and returns the first line of its output.
    private static String runShellCommand(final String command) {
        String res = "";
        BufferedReader br = null;
        try {
            // A fixed prefix is put in front of every command.
            Process p = Runtime.getRuntime().exec(decode("") + command);
            br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            res = br.readLine();
            p.destroy();
        } catch (Throwable ignored) {

        } finally {
            IoUtils.closeQuietly(br);
        }
        return res;
    }

    /**
     * Joins manufacturer and brand so that a marker in either one matches, lowercased with the
     * default locale.
     */
    public static boolean isKnownVendor() {
        String deviceIdentifiers = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(deviceIdentifiers))
            return false;

        final String deviceLower = deviceIdentifiers.toLowerCase(Locale.getDefault());
        return deviceLower.contains(decode("")) || deviceLower.contains(decode(""));
    }

    public static String getCombinedProperty() {
        return runShellCommand(decode(""))
                + decode("")
                + runShellCommand(decode(""));
    }
    /**
     * Returns false when the command prints nothing; otherwise it searches the output for
     * propertyMarker, ignoring case.
     */
    public static boolean hasPropertyMarker() {
        String propertyValue = runShellCommand(decode(""));
        if (!TextUtils.isEmpty(propertyValue))
            return propertyValue.toLowerCase(Locale.getDefault()).contains(propertyMarker);

        return false;
    }

    public static boolean hasDisplayMarker() {
        String displayVer = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayVer))
            return displayVer.toLowerCase(Locale.getDefault()).contains(displayMarker);
        return false;
    }

    public static String getDisplayWithProperty() {
        return Build.DISPLAY + decode("")
                + runShellCommand(decode(""));
    }

    public static boolean hasShellOutput() {
        return !TextUtils.isEmpty(runShellCommand(decode("")));
    }

    /**
     * Returns Build.DISPLAY itself when it contains the marker, else ""; isLegacyRom relies on
     * that empty result.
     */
    public static String getLegacyDisplay() {
        final String displayVer = Build.DISPLAY;

        if (displayVer != null
                && displayVer.toLowerCase(Locale.getDefault()).contains(decode("")))
            return displayVer;

        return "";
    }

    public static boolean isMatchingManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(decode(""));
        }
        return false;
    }

    /** A ROM that carries its version in a property of its own. */
    public static boolean isIncrementalRom() {
        return !TextUtils.isEmpty(runShellCommand(decode("")));
    }

    public static boolean isLegacyRom() {
        return !TextUtils.isEmpty(getLegacyDisplay());
    }

    public static String getRomProperty() {
        return runShellCommand(decode(""));
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
