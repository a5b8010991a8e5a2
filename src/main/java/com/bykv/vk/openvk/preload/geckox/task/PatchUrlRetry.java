/*
 * Retry policy for patch downloads that takes candidate URLs in order from the input
 * UpdatePackage's patch URL list. shouldRetry decides whether another attempt is allowed, and
 * nextInput builds that attempt's (Uri, UpdatePackage) Pair. retryIndex is the cursor the two
 * methods share, so each URL is handed out at most once.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.RetryTask;
import com.bykv.vk.openvk.preload.geckox.exception.ChannelDownloadException;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import java.util.List;

public class PatchUrlRetry extends RetryTask {
    /**
     * Index of the next URL to hand out. Only nextInput increments it, so shouldRetry stops once
     * every URL has been used. Example: with two URLs, after two nextInput calls it is 2, and 2 >=
     * 2 makes shouldRetry return false.
     */
    private int retryIndex;

    public PatchUrlRetry() {
        this.retryIndex = 0;
    }

    // Retries with the next patch URL while URLs remain and the failure was a download or checksum error.
    @Override
    public final boolean shouldRetry(Throwable th) {
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), th);
        List<String> urlList = ((UpdatePackage) this.input).getPatch().getUrlList();
        // The list is checked before the exception type, so an exhausted list stops retries
        // whatever the error was.
        if (this.retryIndex >= urlList.size()) {
            return false;
        }
        if ((th instanceof DownloadException) || (th instanceof ChannelDownloadException)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object nextInput() {
        UpdatePackage updatePackage = (UpdatePackage) this.input;
        // Relies on shouldRetry having confirmed retryIndex < size; if called otherwise, get
        // throws IndexOutOfBoundsException.
        Uri uri = Uri.parse(updatePackage.getPatch().getUrlList().get(this.retryIndex));
        this.retryIndex = this.retryIndex + 1;
        return new Pair(uri, updatePackage);
    }
}
