/*
 * Rebuilds a full package by applying a downloaded binary patch to the package already installed
 * for the record's local version. The patch buffer is flushed and closed so its file can be read
 * by path, the old package is located and checked inside the channel directory, and the patched
 * output is written into the new version directory. The patch file is deleted whether or not
 * patching succeeds, and the result is wrapped in a new buffer that stays open until the
 * downstream steps return.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.FileBufferFactory;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class PatchApplyStep extends ChainContext {
    private DefaultExecutors config;

    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        return proceed(chain, (Pair) input);
    }

    private static Object proceed(Callback<Pair<BufferSource, UpdatePackage>> chain, Pair<BufferSource, UpdatePackage> input) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), input.second.getChannel());
        BufferSource patchSource = input.first;
        File patchSourceFile = patchSource.getFile();
        // Flushing and then closing puts all downloaded bytes on disk for BsPatch, which opens the
        // file by path rather than through this buffer.
        patchSource.flush();
        patchSource.close();

        // The installed local version sits beside the new version's directory.
        File channelDir = patchSourceFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = input.second;
        // With local version 4, the source resolves to the channel directory plus "4" plus the
        // decoded name; a local version such as "../x" would land outside the channel directory
        // and throws IOException.
        File sourceFile = resolveInside(channelDir, updatePackage.getLocalVersion() + File.separator + StringDecoder.decode(""));
        File targetFile = new File(patchSourceFile.getParentFile(), StringDecoder.decode(""));
        // Clears any output left by an earlier attempt, so the patch writes a fresh file.
        FileUtils.delete(targetFile);
        try {
            BsPatch.patch(sourceFile, patchSourceFile, targetFile.getParentFile(), targetFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(e.getMessage()).toString(), e);
        } finally {
            // The patch is removed even when patching fails, so a retry has to download it again.
            FileUtils.delete(patchSourceFile);
        }
        // The length is read after patching, so the buffer matches the size of the rebuilt file.
        final BufferSource fullPackageSource = FileBufferFactory.create(targetFile, targetFile.length());
        try {
            return chain.proceed(new Pair<>(fullPackageSource, updatePackage));
        } finally {
            fullPackageSource.close();
        }
    }


    private static File resolveInside(File base, String child) throws IOException {
        File file = new File(base, child);
        String basePath = new File(base, "").getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.startsWith(prefix)) {
            throw new IOException("path outside target directory: " + child);
        }
        return file;
    }

    @Override
    public final void setup(Object... config) {
        super.setup(config);
        this.config = ((DefaultExecutors) config[0]);
    }
}
