/*
 * Checks the downloaded patch against the patch MD5 in the package record and passes the input
 * pair on unchanged when they match, so a corrupted patch stops the chain here. A mismatch or read
 * error becomes a ChannelDownloadException with channel, patch id and cause, and the buffer is
 * left open for its owner to close.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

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

public class PatchUnzipStep extends ChainContext {
    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        return proceed(chain, (Pair) input);
    }

    private static Object proceed(Callback<Pair<BufferSource, UpdatePackage>> chain, Pair<BufferSource, UpdatePackage> input) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), input.second.getChannel());
        BufferSource patchSource = input.first;
        // The digest has to cover the whole file from its first byte, not from the current
        // position.
        patchSource.seek(0);
        UpdatePackage updatePackage = input.second;
        try {
            // The patch's own digest is used, since this buffer holds the patch, not the full
            // package.
            Md5Verifier.verify(new BufferInputStream(patchSource), updatePackage.getPatch().getMd5());
        } catch (Throwable throwable) {
            throw new ChannelDownloadException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }
        // Forwarding the same pair keeps a single buffer through the later steps.
        return chain.proceed(input);
    }
}
