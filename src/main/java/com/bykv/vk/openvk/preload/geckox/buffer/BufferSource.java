package com.bykv.vk.openvk.preload.geckox.buffer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** A package being downloaded or read back: a file with a position. */
public interface BufferSource extends Closeable {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void seek(long position) throws IOException;

    /** Writes what is buffered through to the file. */
    void flush() throws IOException;

    File getFile();
}
