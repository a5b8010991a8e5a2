/*
 * Retries a full-package download over the package's URL list, one URL per attempt. nextInput
 * hands out the URL at urlIndex and advances it. shouldRetry allows another attempt only while
 * unused URLs remain and the failure is a DownloadException or ChannelDownloadException.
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

public class FullPackageDownloadTask extends RetryTask {
    /**
     * Index of the next URL to try, shared by both methods so that each URL is handed out at most
     * once.
     */
    private int urlIndex = 0;

    @Override
    public final boolean shouldRetry(Throwable _throwable) {
        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _throwable);
        UpdatePackage _updatePackage = (UpdatePackage) this.input;
        List<String> _urls = _updatePackage.getFullPackage().getUrlList();
        // Example: with two URLs, two nextInput calls leave urlIndex at 2, so no further retry is
        // allowed.
        if (this.urlIndex >= _urls.size()) {
            return false;
        } else {
            return _throwable instanceof DownloadException || _throwable instanceof ChannelDownloadException;
        }
    }

    @Override
    public final Object nextInput() {
        UpdatePackage _updatePackage = (UpdatePackage) this.input;
        Uri _url = Uri.parse(_updatePackage.getFullPackage().getUrlList().get(this.urlIndex++));
        return new Pair(_url, _updatePackage);
    }
}
