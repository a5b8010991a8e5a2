package com.iab.omid.library.mmadbridge;

/**
 * The debug switch of the measurement helpers' logger; off.
 */
public final class a {
    public static boolean a = false;
}
