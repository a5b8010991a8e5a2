package com.bykv.vk.openvk.preload.geckox.storage.source;

import CAvA.jr_2;

import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DirectorySource extends ResourceSource {

  public DirectorySource(File packageDir) {
    super(packageDir);
  }

  @Override
  public final boolean exists(File dir, String path) throws IOException {
    File f = new File(dir, jr_2.jr("") + File.separator + path);
    return f.exists();
  }

  @Override
  public final InputStream openStream(File dir, String path) throws IOException {
    File file = new File(dir, jr_2.jr("") + File.separator + path);
    // 防止路径跳出包目录
    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
      throw new IOException(jr_2.jr(""));
    }
    GeckoLogger.debug(jr_2.jr(""), jr_2.jr(""), file.getAbsolutePath());
    return new FileInputStream(file.getCanonicalFile());
  }
}
