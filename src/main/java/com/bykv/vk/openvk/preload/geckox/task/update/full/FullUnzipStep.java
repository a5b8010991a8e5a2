/*
 * Checks the downloaded full package against the MD5 in the package record and forwards the
 * unchanged input pair only when they match. A mismatch or read error becomes a
 * ChannelDownloadException carrying channel, package id and cause; the buffer is left open for the
 * step that owns and closes it.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.full;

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

public class FullUnzipStep extends ChainContext {
    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        return proceed(chain, (Pair) input);
    }

    private static Object proceed(Callback<Pair<BufferSource, UpdatePackage>> chain, Pair<BufferSource, UpdatePackage> input) throws Throwable {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), input.second.getChannel());

        BufferSource fullPackageSource = input.first;
        UpdatePackage updatePackage = input.second;
        // Hashing must start from the first byte, not from wherever the download left the
        // position.
        fullPackageSource.seek(0);
        try {
            Md5Verifier.verify(new BufferInputStream(fullPackageSource), updatePackage.getFullPackage().getMd5());
        } catch (Throwable throwable) {
            throw new ChannelDownloadException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getFullPackage().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }
        // The same pair and buffer go on, so any later reader has to rewind again.
        return chain.proceed(input);
    }
}
