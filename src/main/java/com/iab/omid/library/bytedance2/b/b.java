/*
 * Keeps one listener and calls it with true from b() or with false from c(); when no listener is
 * set, both calls do nothing.
 */
package com.iab.omid.library.bytedance2.b;

/**
 * Tells its listener when measuring starts and stops.
 */
public final class b {
    private static final b a = new b();
    private a b;

    public static b a() {
        return a;
    }

    public void a(a listener) {
        // A later call replaces the listener, and null turns the calls off.
        this.b = listener;
    }

    public void b() {
        if (b != null) {
            b.a(true);
        }
    }

    public void c() {
        if (b != null) {
            b.a(false);
        }
    }

    public interface a {
        void a(boolean enabled);
    }
}
