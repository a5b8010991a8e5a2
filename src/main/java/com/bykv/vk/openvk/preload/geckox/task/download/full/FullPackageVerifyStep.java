/*
 * Chain step that checks a downloaded full package against its expected MD5 and then forwards the
 * buffer's backing File. It takes the (BufferSource, UpdatePackage) Pair produced by the download
 * step and passes a (File, UpdatePackage) Pair to the next step.
 */
package com.bykv.vk.openvk.preload.geckox.task.download.full;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.exception.ChannelDownloadException;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Verifier;

import java.io.File;

public class FullPackageVerifyStep extends ChainContext {

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        return verifyFullPackage(callback, (Pair) obj);
    }

    private static Object verifyFullPackage(Callback<Pair<File, UpdatePackage>> callback,
            Pair<BufferSource, UpdatePackage> pair) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        BufferSource bufferSource = pair.first;
        UpdatePackage updatePackage = pair.second;
        // Rewinds the buffer so the checksum reads it from byte 0, whatever position the earlier
        // writes left.
        bufferSource.seek(0);
        try {
            Md5Verifier.verify(new BufferInputStream(bufferSource),
                    updatePackage.getFullPackage().getMd5());
            // The flush runs only after a successful check. Any failure, including one thrown by
            // flush, is wrapped as ChannelDownloadException carrying the channel and package id;
            // PatchUrlRetry treats that type as retryable.
            bufferSource.flush();
        } catch (Throwable th) {
            throw new ChannelDownloadException(StringDecoder.decode("").concat(String.valueOf(updatePackage.getChannel()))
                    + StringDecoder.decode("") + updatePackage.getFullPackage().getId() + StringDecoder.decode("") + th.getMessage(), th);
        }
        return callback.proceed(new Pair(bufferSource.getFile(), updatePackage));
    }
}
