/*
 * Maps each package name to a single shared PackageDirectory under one root directory, creating
 * entries on first request. An access key is split at the first occurrence of a decoded separator,
 * and the part before it names the package. getVersionMap takes a snapshot of each known package's
 * version under the same lock that guards creation.
 */
package com.bykv.vk.openvk.preload.geckox.storage;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PackageRegistry {

  public AtomicBoolean ready = new AtomicBoolean(false);
  public final Map<String, PackageDirectory> packages = new HashMap<>();
  public String rootDir;
  private String rootName;

  public PackageRegistry(Context context, String rootName, File dir) {
    // A null or empty root name is rejected before any path is built.
    if (TextUtils.isEmpty(rootName)) {
      throw new RuntimeException(StringDecoder.decode(""));
    }
    this.rootName = rootName;
    if (dir == null) {
      // Without an explicit directory, the root goes under the app's internal files directory,
      // with a decoded subdirectory placed before the root name.
      rootDir = new File(context.getFilesDir(), StringDecoder.decode("") +
          File.separator + rootName).getAbsolutePath();
    } else {
      rootDir = new File(dir, rootName).getAbsolutePath();
    }
  }

  public final PackageDirectory getPackage(String accessKey) {
    int idx = accessKey.indexOf(StringDecoder.decode(""));
    if (idx == -1) {
      // A key without the separator is an error, not a package of its own.
      throw new RuntimeException(StringDecoder.decode("").concat(accessKey));
    }
    String packageName = accessKey.substring(0, idx);
    PackageDirectory packageDirectory;
    synchronized (packages) {
      packageDirectory = packages.get(packageName);
      if (packageDirectory == null) {
        // The PackageDirectory receives rootDir; ensureDir later resolves files under it with the
        // full access key, not the package name.
        packageDirectory = new PackageDirectory(rootDir, packageName);
        packages.put(packageName, packageDirectory);
      }
    }
    return packageDirectory;
  }

  public final Map<String, Long> getVersionMap() {
    Map<String, Long> versionManager = new HashMap<>();
    synchronized (packages) {
      Collection<PackageDirectory> pkgDirs = packages.values();
      if (pkgDirs == null) {
        return versionManager;
      }
      for (PackageDirectory item : pkgDirs) {
        // The value can be null (never resolved) or -1 (no version found) as well as a real
        // version.
        versionManager.put(item.packageName, item.version);
      }
    }

    return versionManager;
  }
}
