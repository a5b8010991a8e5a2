package com.bykv.vk.openvk.preload.geckox.storage.source;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** An installed version's files, as a folder or an archive. */
public abstract class ResourceSource {
    protected final File packageDir;

    protected ResourceSource(File packageDir) {
        this.packageDir = packageDir;
    }

    public abstract boolean exists(File dir, String path) throws IOException;

    public abstract InputStream openStream(File dir, String path) throws IOException;
}
