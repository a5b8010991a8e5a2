// Stand-in for the open-measurement SDK's entry (not served): it is never activated here.
package com.iab.omid.library.mmadbridge;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
