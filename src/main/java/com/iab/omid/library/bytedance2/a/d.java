package com.iab.omid.library.bytedance2.a;

import strings.StringDecoder;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings and reports changes of the music stream volume to a listener.
 */
public final class d extends ContentObserver {
    private final a c;
    private final c d;
    private final Context a;
    private float e;
    private final AudioManager b;

    public d(Handler handler, Context context, a volumeNormalizer, c listener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager)context.getSystemService(StringDecoder.decode(""));
        this.c = volumeNormalizer;
        this.d = listener;
    }

    private boolean a(float newVolume) {
        return newVolume != this.e;
    }

    // Passes the current and the maximum music stream volume to the normalizer.
    private float c() {
        int streamVolume = this.b.getStreamVolume(3);
        int maxVolume = this.b.getStreamMaxVolume(3);
        return this.c.a(streamVolume, maxVolume);
    }

    private void d() {
        this.d.a(this.e);
    }

    // Reports the current volume once, then starts observing the settings.
    public void a() {
        this.e = this.c();
        this.d();
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = this.c();
        if (this.a(newVolume)) {
            this.e = newVolume;
            this.d();
        }

    }
}
