package com.iab.omid.library.bytedance2.a;

/**
 * Told each new device volume.
 */
public interface c {
    void a(float volume);
}
