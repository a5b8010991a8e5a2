// Stand-in for the ad SDK's asset-download listener of one load: marks each downloaded asset, unzips the template through the loader, and hands the load back to the loader once every download has answered.
package com.vungle.warren;

import com.vungle.warren.downloader.AssetDownloadListener;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.Schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssetDownloadCallback implements AssetDownloadListener {
    private final AdLoader loader;
    private final AdLoader.LoadRequest request;
    private final Schema.Job ad;
    private final List<AssetDownloadListener.DownloadError> errors = Collections.synchronizedList(new ArrayList<>());
    private int answered;

    public AssetDownloadCallback(AdLoader loader, AdLoader.LoadRequest request, Schema.Job ad) {
        this.loader = loader;
        this.request = request;
        this.ad = ad;
    }

    public void onError(AssetDownloadListener.DownloadError error, com.vungle.warren.downloader.DownloadRequest download) {
        errors.add(error);
        answered();
    }

    public void onSuccess(File file, com.vungle.warren.downloader.DownloadRequest download) {
        List<Schema.Token> assets = (List) loader.repository.findAllByKeyAsync(ad.getId()).get();
        Schema.Token asset = null;
        if (assets != null) {
            for (Schema.Token candidate : assets) {
                if (candidate.getId().equals(download.assetId)) {
                    asset = candidate;
                }
            }
        }
        if (asset != null) {
            asset.status = 3;
            asset.fileSize = file.length();
            try {
                loader.repository.saveSync(asset);
                if (asset.fileType == 0) {
                    loader.unzipTemplate(ad, asset, file, assets);
                }
            } catch (IOException | DatabaseHelper.DatabaseException e) {
                errors.add(new AssetDownloadListener.DownloadError(-1, 4, e));
            }
        }
        answered();
    }

    private void answered() {
        boolean last;
        synchronized (this) {
            answered++;
            last = answered == request.downloadRequests.size();
        }
        if (last) {
            loader.onDownloadsCompleted(request, ad.getId(), new ArrayList<>(errors), true);
        }
    }
}
