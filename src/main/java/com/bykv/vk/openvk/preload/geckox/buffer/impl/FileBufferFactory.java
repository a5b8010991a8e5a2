/*
 * Wraps a file in a BufferSource so a download can write a package and later steps can seek back
 * and read it through the same object. Reads and writes share one file position, so a caller must
 * seek before switching from writing to reading.
 */
package com.bykv.vk.openvk.preload.geckox.buffer.impl;

import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileBufferFactory {
    /** A buffer over the file, for a package of the given length. */
    public static BufferSource create(File file, long length) throws IOException {
        return new FileBuffer(file);
    }

    private static final class FileBuffer implements BufferSource {
        private final File file;
        private final RandomAccessFile access;

        FileBuffer(File file) throws IOException {
            this.file = file;
            // Mode "rw" creates the file if it is missing. It stays open until close() is called.
            this.access = new RandomAccessFile(file, "rw");
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return access.read(buffer, offset, length);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            access.write(buffer, offset, length);
        }

        @Override
        public void seek(long position) throws IOException {
            access.seek(position);
        }

        @Override
        public void flush() throws IOException {
            // RandomAccessFile keeps no buffer of its own, so writes have already reached the
            // system. Syncing the descriptor forces them onto storage.
            access.getFD().sync();
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public void close() throws IOException {
            access.close();
        }
    }
}
