/*
 * Holds one shared list of adsession.a objects: a(session) appends to it, and c() returns a
 * read-only view of it.
 */
package com.iab.omid.library.bytedance2.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry of started ad sessions.
 */
public final class a {
    private static final a a = new a();
    /**
     * Duplicates are kept, and the view returned by c() shows later additions.
     */
    private final ArrayList<com.iab.omid.library.bytedance2.adsession.a> b = new ArrayList<>();

    public static a a() {
        return a;
    }

    public void a(com.iab.omid.library.bytedance2.adsession.a session) {
        b.add(session);
    }

    public Collection<com.iab.omid.library.bytedance2.adsession.a> c() {
        return Collections.unmodifiableCollection(b);
    }
}
