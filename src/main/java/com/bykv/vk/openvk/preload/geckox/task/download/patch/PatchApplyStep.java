/*
 * Chain step that rebuilds a full package from a downloaded binary patch and the previously
 * installed version's file. It finds the old file in the local version's directory, which sits
 * beside the new version's directory. It then runs BsPatch to write the merged file and forwards a
 * buffer over that file. The patch file is deleted whether patching succeeds or fails.
 */
package com.bykv.vk.openvk.preload.geckox.task.download.patch;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.FileBufferFactory;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.task.download.full.FullPackageDownloadStep;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;

import java.io.File;

public class PatchApplyStep extends ChainContext {
    private DefaultExecutors context;

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        return applyPatch(callback, (Pair) obj);
    }

    @Override
    public final void setup(Object... objArr) {
        super.setup(objArr);
        this.context = (DefaultExecutors) objArr[0];
    }

    // Applies the downloaded patch to the local version's file and passes the merged file on.
    private static Object applyPatch(Callback<Pair<BufferSource, UpdatePackage>> callback,
            Pair<BufferSource, UpdatePackage> pair) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        BufferSource bufferSource = pair.first;
        File patchFile = bufferSource.getFile();
        // Flushes and closes the patch buffer so all its bytes are on disk before BsPatch reads it
        // as a plain file.
        bufferSource.flush();
        bufferSource.close();
        // Two levels up from the patch file is the channel directory, given the access
        // key/channel/version layout the download steps build. The local version's directory is
        // resolved there.
        File parentFile = patchFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = pair.second;
        File localDir = new File(parentFile, updatePackage.getLocalVersion() + File.separator + StringDecoder.decode(""));
        File[] listFiles = localDir.listFiles();
        // listFiles returns null when the directory does not exist; either that or an empty
        // directory means there is no local file to patch.
        if (listFiles == null || listFiles.length == 0) {
            throw new RuntimeException(StringDecoder.decode("") + localDir.getAbsolutePath());
        }
        // Takes the first entry; if more than one file is present, which one that is depends on
        // the order listFiles returns.
        File oldFile = listFiles[0];
        // The output name comes from the first full-package URL through fileNameFromUrl, the same
        // name a full download would use. It is placed under the new version directory.
        File targetFile = new File(patchFile.getParentFile(),
                StringDecoder.decode("") + File.separator + FullPackageDownloadStep.fileNameFromUrl(
                        updatePackage, updatePackage.getFullPackage().getUrlList().get(0)));
        // Removes any leftover file from an earlier attempt before patching writes it.
        FileUtils.delete(targetFile);
        try {
            BsPatch.patch(oldFile, patchFile, targetFile.getParentFile(), targetFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode("") + updatePackage.getChannel() + StringDecoder.decode("")
                    + updatePackage.getPatch().getId() + StringDecoder.decode("") + e.getMessage(), e);
        } finally {
            FileUtils.delete(patchFile);
        }
        // The buffer is sized to the merged file's actual length and closed after the downstream
        // steps finish.
        BufferSource buffer = FileBufferFactory.create(targetFile, targetFile.length());
        try {
            return callback.proceed(new Pair(buffer, updatePackage));
        } finally {
            buffer.close();
        }
    }
}
