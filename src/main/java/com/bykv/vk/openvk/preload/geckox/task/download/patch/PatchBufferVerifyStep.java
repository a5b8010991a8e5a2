/*
 * Chain step that checks the downloaded patch bytes against the patch's own MD5 before the patch
 * is applied. On success it forwards the same (BufferSource, UpdatePackage) Pair unchanged. A
 * mismatch or read error becomes ChannelDownloadException, which PatchUrlRetry accepts as
 * retryable, so a corrupt patch can be fetched again from the next URL.
 */
package com.bykv.vk.openvk.preload.geckox.task.download.patch;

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

public class PatchBufferVerifyStep extends ChainContext {

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        return verifyPatchBuffer(callback, (Pair) obj);
    }

    private static Object verifyPatchBuffer(Callback<Pair<BufferSource, UpdatePackage>> callback,
            Pair<BufferSource, UpdatePackage> pair) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        BufferSource bufferSource = pair.first;
        // Rewinds so the checksum reads the buffer from byte 0 rather than from where the download
        // stopped.
        bufferSource.seek(0);
        UpdatePackage updatePackage = pair.second;
        try {
            Md5Verifier.verify(new BufferInputStream(bufferSource),
                    updatePackage.getPatch().getMd5());
        } catch (Throwable th) {
            throw new ChannelDownloadException(StringDecoder.decode("") + updatePackage.getChannel() + StringDecoder.decode("")
                    + updatePackage.getPatch().getId() + StringDecoder.decode("") + th.getMessage(), th);
        }
        // Forwards the same Pair with the buffer still open; the download step that created the
        // buffer closes it after the chain returns.
        return callback.proceed(pair);
    }
}
