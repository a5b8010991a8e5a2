/*
 * Chain step that downloads a full package into a file buffer under a configured root directory
 * and passes the buffer on. setup must run before proceed; it supplies the executors, which give
 * network access, and the root directory. proceed takes a (Uri, UpdatePackage) Pair and forwards a
 * (BufferSource, UpdatePackage) Pair. Target paths are built from access key, channel and version,
 * and each one is checked with requireInside so it stays under the root. fileNameFromUrl is also
 * used by PatchApplyStep to name its output.
 */
package com.bykv.vk.openvk.preload.geckox.task.download.full;

import strings.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;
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

public class FullPackageDownloadStep extends ChainContext {
    /**
     * Holds the network client used for the download; it is assigned in setup from argument 0.
     */
    private DefaultExecutors context;
    /**
     * Root directory under which all package files are created; it is argument 1 of setup.
     */
    private File dir;

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        return downloadFullPackage(callback, (Pair) obj);
    }

    @Override
    public final void setup(Object... objArr) {
        super.setup(objArr);
        this.context = (DefaultExecutors) objArr[0];
        this.dir = (File) objArr[1];
    }

    private Object downloadFullPackage(Callback<Pair<BufferSource, UpdatePackage>> callback,
            Pair<Uri, UpdatePackage> pair) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        UpdatePackage updatePackage = pair.second;
        String uri = pair.first.toString();
        long length = updatePackage.getFullPackage().getLength();
        // Access key, channel and version come from package data, so a value containing separators
        // or '..' could resolve outside dir. requireInside rejects such a path with
        // IllegalArgumentException before any directory is created.
        File file = requireInside(this.dir, new File(this.dir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel()
                + File.separator + updatePackage.getVersion() + StringDecoder.decode("")));
        // The return value is ignored, so an already existing directory is not treated as an
        // error.
        file.mkdirs();
        // The buffer file is named after the last segment of the download URL and sized to the
        // expected package length. Its path is checked against dir as well.
        BufferSource buffer = FileBufferFactory.create(requireInside(this.dir,
                new File(file, StringDecoder.decode("") + File.separator + fileNameFromUrl(updatePackage, uri))), length);
        try {
            this.context.network.downloadFile(uri, length, new BufferOutputStream(buffer));
        } catch (Throwable th) {
            // The buffer is closed before rethrowing so a failed attempt releases the file.
            // DownloadException is one of the two types PatchUrlRetry treats as retryable.
            buffer.close();
            throw new DownloadException(StringDecoder.decode("") + uri + StringDecoder.decode("") + updatePackage.getChannel()
                    + StringDecoder.decode("") + updatePackage.getFullPackage().getId() + StringDecoder.decode("") + th.getMessage(), th);
        }
        // The buffer stays open while later steps run and is closed in finally once they return or
        // throw. A failure in close is only logged, so it cannot replace the chain's result or
        // exception.
        try {
            return callback.proceed(new Pair(buffer, updatePackage));
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                buffer.close();
            } catch (Exception e2) {
                GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), e2);
            }
        }
    }

    /**
     * Canonicalizes both paths, which resolves '..' and symlinks, then requires the file's path to
     * start with the base path plus a separator. Example: base /data/g and file /data/g/../x gives
     * /data/x, which fails. Appending the separator stops a sibling such as /data/gx from passing,
     * and the base itself also fails.
     */
    private static File requireInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IllegalArgumentException(file.getPath());
        }
        return file;
    }

    /**
     * Returns the text after the last occurrence of the decoded separator in the URL. It throws
     * RuntimeException in three cases: the URL is null or empty (the message then names the
     * channel), the separator is absent, or nothing follows it.
     */
    public static String fileNameFromUrl(UpdatePackage updatePackage, String str) {
        if (!TextUtils.isEmpty(str)) {
            int lastIndexOf = str.lastIndexOf(StringDecoder.decode(""));
            if (lastIndexOf == -1) {
                throw new RuntimeException(StringDecoder.decode("").concat(str));
            }
            String substring = str.substring(lastIndexOf + 1);
            if (!TextUtils.isEmpty(substring)) {
                return substring;
            }
            throw new RuntimeException(StringDecoder.decode("").concat(str));
        }
        throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(updatePackage.getChannel())));
    }
}
