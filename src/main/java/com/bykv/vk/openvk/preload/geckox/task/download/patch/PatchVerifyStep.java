/*
 * Chain step that checks the file rebuilt from a patch against the full package's MD5, so a
 * patched result must match a direct full download byte for byte. It takes a (BufferSource,
 * UpdatePackage) Pair and forwards a (File, UpdatePackage) Pair to the next step.
 */
package com.bykv.vk.openvk.preload.geckox.task.download.patch;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Verifier;

import java.io.File;

public class PatchVerifyStep extends ChainContext {

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        return verifyPatch(callback, (Pair) obj);
    }

    // Checks the file produced by the patch against the full package checksum.
    private static Object verifyPatch(Callback<Pair<File, UpdatePackage>> callback,
            Pair<BufferSource, UpdatePackage> pair) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        BufferSource bufferSource = pair.first;
        // Rewinds so the whole merged file is hashed from byte 0.
        bufferSource.seek(0);
        UpdatePackage updatePackage = pair.second;
        try {
            Md5Verifier.verify(new BufferInputStream(bufferSource),
                    updatePackage.getFullPackage().getMd5());
        } catch (Throwable th) {
            // A failure is wrapped as a plain RuntimeException carrying the channel and patch id.
            // Because it is neither DownloadException nor ChannelDownloadException,
            // PatchUrlRetry's shouldRetry returns false for it.
            throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(updatePackage.getChannel()))
                    + StringDecoder.decode("") + updatePackage.getPatch().getId() + StringDecoder.decode("") + th.getMessage(), th);
        }
        // Passes on the backing File rather than the buffer; the step that created the buffer
        // remains responsible for closing it.
        return callback.proceed(new Pair(bufferSource.getFile(), updatePackage));
    }
}
