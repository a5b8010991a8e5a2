/*
 * Reference-counts file locks per path within this process, so many holders share one
 * ProcessFileLock taken with the current pid. The first lock on a path acquires the file lock, and
 * the last unlock releases it and drops the entry. removeUnused uses the same registry to decide
 * whether a package's version directory can be deleted. Every operation synchronizes on the shared
 * map, so counting, acquiring and releasing never interleave across threads.
 */
package com.bykv.vk.openvk.preload.geckox.lock;

import strings.StringDecoder;

import android.os.Process;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.GeckoExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class FileLockRegistry {

  /**
   * Path to a pair of the held file lock and its in-process holder count; the map is guarded by
   * its own monitor.
   */
  private final static Map<String, Pair<ProcessFileLock, AtomicLong>> locks = new HashMap<>();

  /**
   * 加锁
   */
  public static void lock(String path) throws Exception {
    synchronized (locks) {
      Pair<ProcessFileLock, AtomicLong> fileLock = locks.get(path);
      if (fileLock == null) {
        // The count starts at 0 and is incremented just below, so a fresh entry ends at 1.
        fileLock = new Pair<>(ProcessFileLock.lock(path, Process.myPid()), new AtomicLong(0));
        locks.put(path, fileLock);
      }
      // Example: two lock calls on one path leave a count of 2 over a single file lock.
      fileLock.second.incrementAndGet();
    }
  }

  /**
   * 解锁
   */
  public static void unlock(String path) throws Exception {
    synchronized (locks) {
      Pair<ProcessFileLock, AtomicLong> fileLock = locks.get(path);
      if (fileLock != null) {
        // Continuing that example, the first unlock leaves 1 and the lock stays held; the second
        // reaches 0, which releases the lock and removes the entry.
        long left = fileLock.second.decrementAndGet();
        if (left >= 0) {
          if (left == 0L) {
            fileLock.first.release();
            locks.remove(path);
          }
        } else {
          // A count below zero means more unlocks than locks for this entry, and an error is
          // thrown.
          throw new RuntimeException(StringDecoder.decode(""));
        }
      } else {
        // Unlocking a path that has no entry is also an error, not a silent no-op.
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
  }

  /**
   * 删除未使用的目录
   */
  public static void removeUnused(final String packageLockPath) throws Exception {
    synchronized (locks) {
      // A null result means the lock could not be taken without waiting, so the directory is
      // treated as in use and nothing is removed.
      ProcessFileLock packageLock = ProcessFileLock.tryLock(packageLockPath);
      if (packageLock == null) {
        return;
      }
      Pair<ProcessFileLock, AtomicLong> fileLockPair = locks.get(packageLockPath);
      // Deletion goes ahead only when this process holds no references to the path either.
      if (fileLockPair == null || fileLockPair.second.get() == 0L) {
        // 当前没有被占用，删除整个版本目录
        File packageLockFile = new File(packageLockPath);
        final File packageDir = packageLockFile.getParentFile();
        // 重命名一下
        final File newDir = new File(packageDir.getAbsolutePath() + StringDecoder.decode(""));
        if (packageDir.renameTo(newDir)) {
          packageLock.release();
          packageLock.close();
          GeckoExecutor.get().execute(new Runnable() {
            @Override
            public void run() {
              FileUtils.delete(newDir);
            }
          });
        }
      } else {
        // 当前目录正在被占用：释放刚获取的锁，再以当前进程重新加锁
        packageLock.release();
        // The directory is still referenced here, so the probe lock is dropped and the lock is
        // taken again with this process's pid.
        ProcessFileLock.lock(packageLockPath, Process.myPid());
      }
    }
  }
}
