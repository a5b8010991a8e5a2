/*
 * One package under a base directory, resolved lazily to the latest version on disk. ensureDir
 * reads the version while holding a lock for the access key, then registers a reference on that
 * version's lock path in FileLockRegistry, so removeUnused will not delete a directory in use.
 * openSource then picks a directory-backed or archive-backed ResourceSource from what exists
 * inside the version directory and caches it.
 */
package com.bykv.vk.openvk.preload.geckox.storage;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.geckox.lock.FileLockRegistry;
import com.bykv.vk.openvk.preload.geckox.lock.ProcessFileLock;
import com.bykv.vk.openvk.preload.geckox.storage.source.ArchiveSource;
import com.bykv.vk.openvk.preload.geckox.storage.source.DirectorySource;
import com.bykv.vk.openvk.preload.geckox.storage.source.ResourceSource;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PackageDirectory {

  /**
   * Stays null until it is first read; -1 means no version was found, and it is then never looked
   * up again.
   */
  public volatile Long version;
  public volatile File dir;
  public String baseDir;
  public String packageName;
  private volatile ResourceSource source;
  public AtomicBoolean ready = new AtomicBoolean(false);

  public PackageDirectory(String baseDir, String packageName) {
    this.baseDir = baseDir;
    this.packageName = packageName;
  }

  private synchronized File ensureDir(String accessKey) throws Exception {
    // The first resolved directory is cached, and later calls with another access key still return
    // it.
    if (dir != null) {
      return dir;
    }
    // The null check comes first because comparing a null Long with -1L would throw while
    // unboxing.
    if (version != null && version == -1L) {
      return null;
    }
    // 先加锁, 读出版本号后锁住对应版本, 最后释放先前的锁
    ProcessFileLock lock = ProcessFileLock.lock(
        (baseDir + File.separator + accessKey + File.separator
          + StringDecoder.decode(""))
    );
    try {
      // 第一次读取版本号
      if (version == null) {
        // Read only once; any later call reuses this value.
        version = VersionUtils.latestVersion(new File(baseDir, accessKey));
      }
      if (version == null) {
        version = -1L;
        return null;
      }
      File versionDir =
          new File(baseDir, File.separator + accessKey + File.separator + version + File.separator + StringDecoder.decode(""));
      // The lock file lives inside the version directory, so its parent is the directory handed
      // out. It is also what removeUnused renames and deletes.
      dir = versionDir.getParentFile();
      // Registering the reference while the access-key lock is still held means no other process
      // can switch versions between the read and the registration.
      FileLockRegistry.lock(versionDir.getAbsolutePath());
      return dir;
    } finally {
      // Releasing in finally drops the access-key lock even when reading the version or
      // registering the reference throws.
      lock.release();
    }
  }

  public final synchronized ResourceSource openSource(String accessKey) throws Exception {
    if (source != null) {
      return source;
    }
    File packageDir = ensureDir(accessKey);
    if (packageDir == null) {
      throw new FileNotFoundException(StringDecoder.decode("").concat(String.valueOf(accessKey)));
    }
    File archiveFile = new File(packageDir, StringDecoder.decode(""));
    File directory = new File(packageDir, StringDecoder.decode(""));
    // When both forms are present, the extracted directory is preferred over the archive file.
    if (directory.exists() && directory.isDirectory()) {
      source = new DirectorySource(packageDir);
    } else if (archiveFile.exists() && archiveFile.isFile()) {
      source = new ArchiveSource(packageDir);
    } else {
      throw new RuntimeException(StringDecoder.decode("") + packageDir.getAbsolutePath());
    }
    return source;
  }

  public final int countVersions(String accessKey) {
    try {
      File createdDir = ensureDir(accessKey);
      // A null directory from ensureDir still builds a File from the child name alone, so this
      // never throws here.
      File contentDir = new File(createdDir, StringDecoder.decode(""));
      if (contentDir.exists() && contentDir.isDirectory()) {
        File[] files = contentDir.listFiles();
        int count = files.length;
        if (count > 0) {
          // One entry is not counted; for example, three entries give 2. An empty or missing
          // directory, or any caught exception, gives 0.
          return (--count);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return 0;
  }

  public static String relativePath(String a, String b) {
    // Assumes b begins with a followed by one separator. For a="/r" and b="/r/x/y" it returns
    // "x/y"; a b shorter than a plus one character throws.
    return b.substring(a.length() + 1);
  }
}
