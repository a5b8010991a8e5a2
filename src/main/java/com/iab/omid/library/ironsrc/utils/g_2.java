/*
 * Static guard checks that throw IllegalStateException or IllegalArgumentException when a
 * precondition fails and return quietly otherwise. Some check that the SDK is active or check
 * plain arguments: null objects, over-long text and empty text. The others check an ad session
 * through its g, h, i and j results, or through whether its state publisher's c and d results are
 * null. No state is kept, so the checks may run in any order, and a(adSession) combines two of
 * them.
 */
package com.iab.omid.library.ironsrc.utils;

import strings.StringDecoder;

import android.text.TextUtils;

import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;

public class g_2
{
    public static void a()
    {
        if (!Omid.isActive())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * d runs before b, so when j() is false the error from d is thrown even if g() would also
     * fail.
     */
    public static void a(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        d(adSession);
        b(adSession);
    }

    /**
     * Rejects Owner.NONE outright, and rejects a NATIVE owner when either the creative or
     * impression type is DEFINED_BY_JAVASCRIPT; e.g. (NATIVE, DEFINED_BY_JAVASCRIPT, anything)
     * throws, while a NATIVE owner with neither type DEFINED_BY_JAVASCRIPT passes.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType)
    {
        if (owner == Owner.NONE)
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE)
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE)
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public static void a(Object object, String message)
    {
        if (object == null)
        {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Text must not be null, since length() is called on it directly; a length equal to maxLength
     * passes, e.g. with maxLength 10, ten characters pass and eleven throw.
     */
    public static void a(String text, int maxLength, String message)
    {
        if (text.length() > maxLength)
        {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so both throw with the
     * caller's message.
     */
    public static void a(String text, String message)
    {
        if (TextUtils.isEmpty(text))
        {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (adSession.g())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * This and d test opposite outcomes of j(), so for any session exactly one of the two throws.
     */
    public static void c(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (adSession.j())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static void d(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (!adSession.j())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void e(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (!adSession.h())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void f(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (!adSession.i())
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * Passes only while the state publisher's c() returns null.
     */
    public static void g(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (adSession.getAdSessionStatePublisher().c() != null)
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void h(com.iab.omid.library.ironsrc.adsession.a adSession)
    {
        if (adSession.getAdSessionStatePublisher().d() != null)
        {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
