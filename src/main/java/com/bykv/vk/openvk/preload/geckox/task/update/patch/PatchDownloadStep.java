/*
 * Downloads the binary patch for a channel into a file below the configured root and passes the
 * open buffer with the package record to the next chain link. Size and id come from the record's
 * patch entry, not from its full package. setup must supply the downloader and the root before
 * proceed runs. The version directory path is checked to stay inside the root, and the buffer is
 * closed on download failure or once the downstream chain has finished.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import strings.StringDecoder;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.FileBufferFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import java.io.File;
import java.io.IOException;

public class PatchDownloadStep extends ChainContext {
    private DefaultExecutors downloader;
    private File targetDir;

    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        return proceed(chain, (Pair) input);
    }

    private Object proceed(Callback<Pair<BufferSource, UpdatePackage>> chain, Pair<Uri, UpdatePackage> input) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), input.second.getChannel());
        UpdatePackage updatePackage = input.second;
        String uri = input.first.toString();
        long packageSize = updatePackage.getPatch().getLength();
        // Access key, channel and version are joined as nested directories; if any of them carries
        // ".." that lands outside targetDir, IOException is raised before mkdirs runs.
        File targetFile = resolveInside(targetDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + StringDecoder.decode(""));
        targetFile.mkdirs();

        // The buffer is sized from the patch length reported in the record.
        BufferSource patchPackageSource = FileBufferFactory.create(new File(targetFile, StringDecoder.decode("")), packageSize);
        try {
            downloader.network.downloadFile(uri, packageSize, new BufferOutputStream(patchPackageSource));
        } catch (Throwable throwable) {
            // The finally block further down does not cover this path, so the buffer is released
            // here before the failure is rethrown as a DownloadException with URI, channel, patch
            // id and cause.
            patchPackageSource.close();
            throw new DownloadException(new StringBuilder(StringDecoder.decode("")).append(uri).append(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }

        // Downstream steps read this buffer within this call, so it is closed only after they
        // return.
        try {
            return chain.proceed(new Pair<>(patchPackageSource, updatePackage));
        } finally {
            patchPackageSource.close();
        }
    }

    /**
     * Compares canonical forms, so ".." segments and symlinks are resolved first. For example,
     * base /r and child "a/../../b" give /b, which lacks the prefix "/r/" and is rejected; the
     * added separator also rejects /r2 and the base itself.
     */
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
        this.downloader = ((DefaultExecutors) config[0]);
        this.targetDir = (File) config[1];
    }
}
