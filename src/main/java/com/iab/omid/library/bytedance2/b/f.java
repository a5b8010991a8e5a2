/*
 * Holds the latest normalized volume and fans it out to the state publisher of each ad session. It
 * starts and stops the volume observer together with the b.a() listener and the TreeWalker.
 * a(Context) must run before b() or c(), since both use the observer it creates. b() registers
 * this listener and then starts the observer, whose first report arrives at once through a(float).
 */
package com.iab.omid.library.bytedance2.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.bytedance2.walking.TreeWalker;

import java.util.Iterator;

/**
 * Keeps the last reported device volume and passes it on to the ad sessions.
 */
public class f implements com.iab.omid.library.bytedance2.a.c, b.a {
    /**
     * Created on the first a() call, with fresh factories.
     */
    private static f a_10;
    private a f;
    private com.iab.omid.library.bytedance2.a.d e;
    /**
     * Stays 0 until the observer's first report.
     */
    private float b_3;
    private final com.iab.omid.library.bytedance2.a.e_2 c;
    private final com.iab.omid.library.bytedance2.a.b d;

    public f(com.iab.omid.library.bytedance2.a.e_2 observerFactory, com.iab.omid.library.bytedance2.a.b normalizerFactory) {
        this.b_3 = 0.0F;
        this.c = observerFactory;
        this.d = normalizerFactory;
    }

    public static f a() {
        if (a_10 == null) {
            com.iab.omid.library.bytedance2.a.b normalizerFactory = new com.iab.omid.library.bytedance2.a.b();
            com.iab.omid.library.bytedance2.a.e_2 observerFactory = new com.iab.omid.library.bytedance2.a.e_2();
            a_10 = new f(observerFactory, normalizerFactory);
        }

        return a_10;
    }

    private a e() {
        if (this.f == null) {
            this.f = a.a();
        }

        return this.f;
    }

    @Override
    public void a(float volume) {
        this.b_3 = volume;
        // Each element of e().c() is cast to an ad session and gets the new volume.
        Iterator iterator = this.e().c().iterator();

        while(iterator.hasNext()) {
            com.iab.omid.library.bytedance2.adsession.a session = (com.iab.omid.library.bytedance2.adsession.a)iterator.next();
            session.getAdSessionStatePublisher().a(volume);
        }

    }

    public void a(Context context) {
        com.iab.omid.library.bytedance2.a.a normalizer = this.d.a();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the observer's callbacks arrive there.
        Handler handler = new Handler();
        this.e = this.c.a(handler, context, normalizer, this);
    }

    @Override
    public void a(boolean enabled) {
        if (enabled) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }

    }

    public void b() {
        b.a().a(this);
        b.a().b();
        TreeWalker.getInstance().a();
        // Runs last: the observer reports the current volume at once, and it reaches the sessions
        // through a(float).
        this.e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b.a().c();
        this.e.b();
    }

    public float d() {
        return this.b_3;
    }
}
