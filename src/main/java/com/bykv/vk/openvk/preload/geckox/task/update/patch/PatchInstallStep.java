/*
 * Extracts the rebuilt full package into its version directory, renames the folder named after the
 * channel to a fixed decoded name, and passes the package file with the record on. A failure in
 * either extraction or rename ends in a RuntimeException.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.UnzipUtils;

import java.io.File;

public class PatchInstallStep extends ChainContext {
    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        return proceed(chain, (Pair) input);
    }

    private static Object proceed(Callback<Pair<File, UpdatePackage>> chain, Pair<BufferSource, UpdatePackage> input) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), input.second.getChannel());
        BufferSource sourceFile = input.first;
        UpdatePackage updatePackage = input.second;
        // Reading must begin at the archive's first byte, wherever earlier readers left the
        // position.
        sourceFile.seek(0);
        // The archive's parent is the new version directory, so the extracted files land beside
        // the archive.
        File unzipTargetDir = sourceFile.getFile().getParentFile();

        try {
            UnzipUtils.unzip(new BufferInputStream(sourceFile), unzipTargetDir.getAbsolutePath(), updatePackage.getChannel());
            sourceFile.flush();
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode(""))
                    .append(updatePackage.getChannel())
                    .append(StringDecoder.decode("")).
                            append(updatePackage.getPatch().getId()).
                            append(e.getMessage()).toString(), e);
        }

        File unzipSourceDir = new File(unzipTargetDir, StringDecoder.decode(""));
        // A leftover destination from an earlier run is removed, so it cannot block the rename.
        FileUtils.delete(unzipSourceDir);
        // renameTo reports failure by returning false rather than by throwing, hence the explicit
        // check.
        if (!new File(unzipTargetDir, updatePackage.getChannel()).renameTo(unzipSourceDir)) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(unzipTargetDir.getAbsolutePath()).toString());
        }
        // The archive File, not the extracted directory, goes to the next step.
        return chain.proceed(new Pair<>(sourceFile.getFile(), updatePackage));
    }
}
