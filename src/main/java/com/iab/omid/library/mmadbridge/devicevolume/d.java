/*
 * Watches system settings and reports the music stream volume to a listener whenever it differs
 * from the last value sent. c() reads and caches the current volume, sends it once, then registers
 * this observer on Settings.System and its descendants. Each onChange reads and converts the
 * volume again via c.a and reports it only when it changed. d() stops the updates.
 */
package com.iab.omid.library.mmadbridge.devicevolume;

import strings.StringDecoder;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver
{
    private final AudioManager b;
    private final Context a;
    private float e;
    private final c d;
    private final a c;

    public d(Handler handler, Context context, a volumeNormalizer, c listener)
    {
        super(handler);
        this.a = context;
        b = (AudioManager)context.getSystemService(StringDecoder.decode(""));
        this.c = volumeNormalizer;
        this.d = listener;
    }

    /**
     * Exact float comparison, so only a reading equal to the cached e counts as no change.
     */
    private boolean a(float volume)
    {
        return volume != e;
    }

    private void b()
    {
        d.a(e);
    }

    private float a()
    {
        // stream 3 is the music stream
        int streamVolume = b.getStreamVolume(3);
        int maxVolume = b.getStreamMaxVolume(3);
        return c.a(streamVolume, maxVolume);
    }

    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        float volume = a();
        if (a(volume))
        {
            e = volume;
            b();
        }
    }

    public void c()
    {
        // Seeding e before registering means the first onChange compares against the real current
        // volume, not the default 0.
        e = a();
        b();
        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d()
    {
        a.getContentResolver().unregisterContentObserver(this);
    }
}
