/*
 * Resource source for a package extracted into a directory; paths are resolved under a decoded
 * subdirectory of the package directory.
 */
package com.bykv.vk.openvk.preload.geckox.storage.source;

import strings.StringDecoder;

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
    // Unlike openStream, this only checks that the file exists and does no containment check.
    File f = new File(dir, StringDecoder.decode("") + File.separator + path);
    return f.exists();
  }

  @Override
  public final InputStream openStream(File dir, String path) throws IOException {
    File file = new File(dir, StringDecoder.decode("") + File.separator + path);
    // 防止路径跳出包目录
    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
      throw new IOException(StringDecoder.decode(""));
    }
    GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), file.getAbsolutePath());
    // The canonical file, the one that passed the check, is opened rather than the raw path.
    return new FileInputStream(file.getCanonicalFile());
  }
}
