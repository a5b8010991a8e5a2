/*
 * Precondition checks that throw IllegalStateException for library or session state and
 * IllegalArgumentException for bad arguments, and return normally when the check passes.
 */
package com.iab.omid.library.bytedance2.d;

import strings.StringDecoder;

import android.text.TextUtils;

import com.iab.omid.library.bytedance2.Omid;
import com.iab.omid.library.bytedance2.adsession.CreativeType;
import com.iab.omid.library.bytedance2.adsession.ImpressionType;
import com.iab.omid.library.bytedance2.adsession.Owner;

/**
 * Argument and state checks that throw when they fail.
 */
public class e_2 {
    public static void a() {
        // Throws whenever Omid reports the library as not active.
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * The checks run in order, so Owner.NONE is reported first. For example, NATIVE with a
     * DEFINED_BY_JAVASCRIPT creative type throws at the second check whatever the impression type.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public static void a(com.iab.omid.library.bytedance2.adsession.a session) {
        // Tests the same g() flag as h() the opposite way: this throws when g() is true, h() when
        // it is false.
        if (session.g()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String value, int maxLength, String message) {
        // value must not be null; a string exactly maxLength long passes.
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String value, String message) {
        // TextUtils.isEmpty rejects both null and the empty string.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(com.iab.omid.library.bytedance2.adsession.a session) {
        if (session.h()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void c(com.iab.omid.library.bytedance2.adsession.a session) {
        // Requires g() true and then h() false, so a session failing both reports the g() failure.
        h(session);
        b(session);
    }

    public static void d(com.iab.omid.library.bytedance2.adsession.a session) {
        // Throws once the publisher's c() is non-null; e() below does the same for d().
        if (session.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void e(com.iab.omid.library.bytedance2.adsession.a session) {
        if (session.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void f(com.iab.omid.library.bytedance2.adsession.a session) {
        // Requires session.i() to be true; g(session) below requires j() in the same way.
        if (!session.i()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void g(com.iab.omid.library.bytedance2.adsession.a session) {
        if (!session.j()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static void h(com.iab.omid.library.bytedance2.adsession.a session) {
        if (!session.g()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
