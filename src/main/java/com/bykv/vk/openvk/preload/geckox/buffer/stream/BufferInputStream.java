/*
 * Lets stream code such as unzipping read a BufferSource, starting at whatever position it was
 * last seeked to.
 */
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;

import java.io.IOException;
import java.io.InputStream;

/** Reads a buffer from its position on. */
public final class BufferInputStream extends InputStream {
    private final BufferSource source;

    public BufferInputStream(BufferSource source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // The mask returns byte 0xFF as 255, so it is never mistaken for the -1 that marks the
        // end.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer, offset, length);
    }
}
