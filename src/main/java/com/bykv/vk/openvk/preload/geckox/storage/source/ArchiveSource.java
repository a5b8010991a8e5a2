/*
 * Resource source for a package kept as an archive file; both methods resolve the canonical path
 * of the given path, which can throw IOException, then exists returns false and openStream returns
 * null after logging.
 */
package com.bykv.vk.openvk.preload.geckox.storage.source;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ArchiveSource extends ResourceSource {

  public ArchiveSource(File packageDir) {
    super(packageDir);
  }

  @Override
  public final boolean exists(File dir, String path) throws IOException {
    new File(path).getCanonicalPath();
    return false;
  }

  @Override
  public final InputStream openStream(File dir, String path) throws IOException {
    String canonicalPath = new File(path).getCanonicalPath();
    GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), canonicalPath);
    return null;
  }
}
