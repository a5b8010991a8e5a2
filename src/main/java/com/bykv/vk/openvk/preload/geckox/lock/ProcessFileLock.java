package com.bykv.vk.openvk.preload.geckox.lock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/** An exclusive lock on a lock file, between processes; the folder that holds the file is created. */
public final class ProcessFileLock {
    private final RandomAccessFile file;
    private final FileLock lock;

    private ProcessFileLock(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    private static RandomAccessFile open(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new RandomAccessFile(file, "rw");
    }

    /** Waits for the lock. */
    public static ProcessFileLock lock(String path) throws IOException {
        RandomAccessFile file = open(path);
        try {
            return new ProcessFileLock(file, file.getChannel().lock());
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }
    }

    /** Waits for the lock and writes the owner's process id into the lock file. */
    public static ProcessFileLock lock(String path, int pid) throws IOException {
        ProcessFileLock fileLock = lock(path);
        fileLock.file.setLength(0);
        fileLock.file.writeInt(pid);
        return fileLock;
    }

    /** The lock, or null when another holds it. */
    public static ProcessFileLock tryLock(String path) throws IOException {
        RandomAccessFile file = open(path);
        FileLock lock;
        try {
            lock = file.getChannel().tryLock();
        } catch (OverlappingFileLockException e) {
            lock = null;
        }
        if (lock == null) {
            file.close();
            return null;
        }
        return new ProcessFileLock(file, lock);
    }

    /** Gives the lock up and closes the lock file. */
    public void release() throws IOException {
        if (lock.isValid()) {
            lock.release();
        }
        close();
    }

    public void close() throws IOException {
        file.close();
    }
}
