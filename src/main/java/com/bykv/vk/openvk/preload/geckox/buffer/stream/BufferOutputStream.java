/*
 * Lets stream code write into a BufferSource at its current position, which moves forward with
 * each write.
 */
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;

import java.io.IOException;
import java.io.OutputStream;

/** Writes into a buffer from its position on. */
public final class BufferOutputStream extends OutputStream {
    private final BufferSource source;

    public BufferOutputStream(BufferSource source) {
        this.source = source;
    }

    @Override
    public void write(int b) throws IOException {
        // The cast keeps only the low 8 bits of b, as OutputStream.write(int) requires.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        source.write(buffer, offset, length);
    }
}
