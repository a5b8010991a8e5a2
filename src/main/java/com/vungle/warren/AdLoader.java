/*
 * Loads ads for placement requests and reports each outcome to the request's listeners. load is
 * the entry point: a delayed request becomes a scheduled job, and an immediate one is merged on a
 * background task into any active or queued request for its placement, then started or queued by
 * priority. startLoading checks readiness, placement and size, then succeeds from stored ads,
 * resumes a stored ad's downloads, or asks the server through requestAd. A reply goes through
 * handleAdResponse into downloadAssets, then onDownloadsCompleted, onAdReady and onLoadSucceeded.
 * Every failure funnels into onLoadFailed, which may reload the request with a doubled delay. The
 * request maps, currentRequest and requestQueue form the shared state.
 */
package com.vungle.warren;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.AdStats;
import analytics.EventStats;
import analytics.HistorySettings;
import dataclass.DataClassHelper;
import strings.StringDecoder;
import com.vungle.warren.persistence.StorageError;
import job.AdPlayer;
import job.DownloadJob;
import job.JobInfo;
import job.PingJob;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import markup.AdMarkup;
import markup.AdMarkupV2;
import com.vungle.warren.persistence.Schema;
import model.JsonUtil;
import session.SessionData;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import network.CallAdapter;
import retry.RetryScheduler;
import sdk.AdLoadListener;
import sdk.AdvertisementListener;
import sdk.AutoCacheListener;
import sdk.BaseRecordBinding;
import sdk.Initializer;
import sdk.PlacementRequest;
import sdk.RuntimeValues;
import sdk.WheelBaseBinding;
import session.SessionAttribute;
import session.SessionEvent;
import session.SessionValues;
import storage.AdHistoryQuery;
import storage.CacheManager;
import com.vungle.warren.persistence.DatabaseHelper;
import storage.EventHistoryQuery;
import storage.LoadTask;
import app.storage2.ObjectStore;
import com.vungle.warren.persistence.Pending;
import util.MessageBuilder;
import utility.ExecutorProvider;
import com.vungle.warren.utility.FileUtils;
import utility.UnzipUtility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.HttpUrl;

public final class AdLoader {
    public static final String jwA = StringDecoder.decode("");
    public static final String A2gQQ = StringDecoder.decode("");
    public static final String DktGbu = StringDecoder.decode("");
    public static final String DF = StringDecoder.decode("");
    /**
     * k1U, HieGI and Jc get their values in the static block below; Jc is passed to log messages
     * when an ad directory exists but is not a directory.
     */
    public static final String k1U;
    public static final String HieGI;
    public static final String Jc;
    /**
     * Requests being worked on, keyed by PlacementRequest. startLoading adds the entry;
     * onLoadFailed, onLoadSucceeded, clear and jwA remove it. A later load for the same placement
     * is merged into this entry instead of running beside it.
     */
    public final ConcurrentHashMap loadingRequests = new ConcurrentHashMap<>();
    /**
     * Requests with a positive delay, waiting for their scheduled job; the next load for the same
     * placement takes the entry out and merges it.
     */
    public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap<>();
    /**
     * Requests handed to the background executor but not yet processed; clear empties it so those
     * tasks return without starting.
     */
    public final CopyOnWriteArrayList startingRequests = new CopyOnWriteArrayList<>();
    /**
     * Placement whose queued request is running; startNext moves the queue on only when this is
     * null or matches the request that finished.
     */
    @Nullable
    public PlacementRequest currentRequest = null;
    /**
     * Schedules delayed loads and ping jobs; while it is empty, load and the ping step of
     * onLoadSucceeded report code 9.
     */
    @NonNull
    public final AtomicReference<AdPlayer> jobRunner = new AtomicReference<>();
    /**
     * When on, getDownloadPriority gives network type 1 to downloads whose path lacks the decoded
     * suffix, and areAssetsCached accepts remote URLs for ads of type 1.
     */
    public boolean adLoadOptimizationEnabled = false;
    @NonNull
    public final ExecutorProvider executors;
    @NonNull
    public final ObjectStore repository;
    @NonNull
    public final VungleApiClient apiClient;
    @NonNull
    public final CacheManager cacheManager;
    @NonNull
    public final com.vungle.warren.downloader.AssetDownloader downloader;
    @NonNull
    public final RuntimeValues runtimeValues;
    @NonNull
    public final Initializer sdkInitializer;
    @NonNull
    public final WheelBaseBinding metaAnalytics;
    /**
     * Waiting requests with a positive priority, started one at a time by startNext.
     */
    public final LoadRequestQueue requestQueue;
    @NonNull
    public final RetryScheduler retryScheduler;

    static {
        StringDecoder.decode("");
        k1U = StringDecoder.decode("");
        HieGI = StringDecoder.decode("");
        Jc = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public AdLoader(@NonNull ExecutorProvider executors,
                @NonNull ObjectStore repository,
                @NonNull VungleApiClient apiClient,
                @NonNull CacheManager cacheManager,
                @NonNull com.vungle.warren.downloader.AssetDownloader downloader,
                @NonNull RuntimeValues runtimeValues,
                @NonNull Initializer sdkInitializer,
                @NonNull WheelBaseBinding metaAnalytics,
                @NonNull LoadRequestQueue requestQueue,
                @NonNull RetryScheduler retryScheduler) {
        this.executors = executors;
        this.repository = repository;
        this.apiClient = apiClient;
        this.cacheManager = cacheManager;
        this.downloader = downloader;
        this.runtimeValues = runtimeValues;
        this.sdkInitializer = sdkInitializer;
        this.metaAnalytics = metaAnalytics;
        this.requestQueue = requestQueue;
        this.retryScheduler = retryScheduler;
    }

    /**
     * Each listener gets its own StorageError with the given code; a null request only produces
     * the log entry.
     */
    public static void notifyError(@Nullable LoadRequest request, int code) {
        VungleLogger.jr(
                StringDecoder.decode(""),
                String.format(StringDecoder.decode(""),
                        new StorageError(code),
                        request != null ? request : StringDecoder.decode(""))
        );
        if (request != null) {
            for (AdLoadListener listener : (CopyOnWriteArraySet<AdLoadListener>) request.listeners) {
                listener.onError(request.placementRequest.placementId, new StorageError(code));
            }
        }
    }

    /**
     * Only the file's name is compared, against two decoded strings.
     */
    public static boolean H5KSG(AdLoader loader, File file) {
        return file.getName().equals(StringDecoder.decode(""))
                || file.getName().equals(StringDecoder.decode(""));
    }

    public static boolean hasEnoughPlayableAds(@NonNull LoadRequest request, @NonNull ObjectStore repository) {
        // True when the stored playable ads reach the requested count: adCount 3 with three stored
        // ads succeeds. A null list counts as none.
        List<Schema.Job> adList = (List) repository.findPlayableList(request.placementRequest.placementId, null).get();
        return adList != null && adList.size() >= request.placementRequest.adCount;
    }

    /**
     * Last step of a successful download: the placement and the ad must both still be stored, else
     * the load fails with 13 or 11. An empty adId counts as a missing ad without a lookup.
     */
    public final void onAdReady(@NonNull PlacementRequest placementRequest, @NonNull String adId) {
        StringDecoder.decode("");
        Objects.toString(placementRequest);
        final Schema.Placement placement = this.repository.loadByIdAsync(Schema.Placement.class, placementRequest.placementId).get();
        if (placement == null) {
            VungleLogger.jr(HieGI, String.format(StringDecoder.decode(""), placementRequest, adId));
            onLoadFailed(new StorageError(13), placementRequest, adId);
            return;
        }
        final Schema.Job ad;
        if (TextUtils.isEmpty(adId)) {
            ad = null;
        } else {
            ad = this.repository.loadByIdAsync(Schema.Job.class, adId).get();
        }
        if (ad == null) {
            VungleLogger.jr(HieGI, String.format(StringDecoder.decode(""), placementRequest, adId));
            onLoadFailed(new StorageError(11), placementRequest, adId);
            return;
        }
        // Durations are measured from the stamps set when the request and the download began: with
        // requestStartTime 1000, downloadStartTime 1500 and now 4000, loadDuration is 3000 and
        // downloadDuration 2500.
        final long now = System.currentTimeMillis();
        ad.downloadDuration = (now - ad.downloadStartTime);
        ad.loadDuration = (now - ad.requestStartTime);
        try {
            // State 1 is the status canPlayAd requires; a database failure here fails the load
            // with 26 instead.
            this.repository.saveAndApplyState(ad, placementRequest.placementId, 1);
        } catch (DatabaseHelper.DatabaseException ex) {
            VungleLogger.jr(HieGI, String.format(StringDecoder.decode(""), ex, placementRequest, ad));
            onLoadFailed(new StorageError(26), placementRequest, adId);
            return;
        }
        onLoadSucceeded(placementRequest, placement, ad);
    }

    /**
     * Central failure path: drops the active request, decides whether to reload it, and tells its
     * listeners when it does not.
     */
    public final void onLoadFailed(@NonNull StorageError exception, @NonNull PlacementRequest placementRequest, @Nullable String adId) {
        // Removing the request and calling startNext first lets the next queued request run even
        // though this one failed.
        LoadRequest request = (LoadRequest) loadingRequests.remove(placementRequest);
        startNext(placementRequest);
        Schema.Placement placement = this.repository.loadByIdAsync(Schema.Placement.class, placementRequest.placementId).get();
        Schema.Job ad;
        if (adId == null) {
            ad = null;
        } else {
            ad = this.repository.loadByIdAsync(Schema.Job.class, adId).get();
        }
        int newState = 4;
        int retryCount = 0;

        // With the placement gone there is no reload: the ad is set to state 4 and the listeners
        // are told at once.
        if (placement == null) {
            if (ad != null) {
                try {
                    this.repository.saveAndApplyState(ad, placementRequest.placementId, 4);
                } catch (DatabaseHelper.DatabaseException e) {
                    exception = new StorageError(26);
                }
            }
            if (request != null) {
                for (AdLoadListener listener : (CopyOnWriteArraySet<AdLoadListener>) request.listeners) {
                    listener.onError(placementRequest.placementId, exception);
                }
            }
            setLoading(placementRequest, false);
            return;
        }

        // Session tracking records the end of the load with SUCCESS false.
        if (placementRequest.trackSession) {
            final SessionTracker tracker = SessionTracker.getInstance();
            JsonObject payload = new JsonObject();
            SessionEvent event = SessionEvent.LOAD_AD_END;
            payload.addProperty(StringDecoder.decode(""), event.toString());
            payload.addProperty(SessionAttribute.SUCCESS.toString(), Boolean.FALSE);
            payload.addProperty(SessionAttribute.PLACEMENT_ID.toString(), placement.id);
            tracker.trackEvent(new SessionData(event, payload));
        }

        boolean noRetry = false;
        boolean canRetry = false;
        int retryState = 4;
        // Codes 1, 14, 25 and 36 block the reload of retry policy 1. Codes 20 and 22 may be
        // retried, and 23 only when the ad is known; in that case the ad returns to state 0
        // instead of 4. Any other code sets neither flag.
        switch (exception.code) {
            case 1:
            case 14:
            case 25:
            case 36:
                noRetry = true;
                break;
            case 20:
            case 22:
                canRetry = true;
                break;
            case 23:
                if (ad != null) {
                    canRetry = true;
                    retryState = 0;
                }
                break;
        }
        if (request == null || request.logError) {
            StringDecoder.decode("");
            placementRequest.toString();
            StringDecoder.decode("");
        }
        setLoading(placementRequest, false);
        if (request != null) {
            try {
                int retryPolicy = request.retryPolicy;
                // Policy 0 reloads only while attempts remain and the code can be retried;
                // otherwise it falls through to state 4 and the listeners.
                if (retryPolicy == 0) {
                    // Example: with retryDelay 2000, retryCount 0 and maxRetries 5, the first
                    // reload waits 2000 ms with retryDelay 4000 and count 1. The fifth waits 32000
                    // ms with count 5, and the next failure is final.
                    if (request.retryCount < request.maxRetries && canRetry) {
                        if (ad != null) {
                            this.repository.saveAndApplyState(ad, placementRequest.placementId, retryState);
                        }
                        // Retries with a doubled back-off while attempts remain.
                        load(request.withDelay(request.retryDelay).withRetryDelay(request.retryDelay * 2L).withRetryCount(request.retryCount + 1));
                        return;
                    }
                } else if (retryPolicy == 1 && !noRetry) {
                    int retries = request.retryCount;
                    if (retries < request.maxRetries && canRetry) {
                        retryCount = retries + 1;
                        newState = retryState;
                    }
                    if (ad != null) {
                        this.repository.saveAndApplyState(ad, placementRequest.placementId, newState);
                    }
                    // The retry delay doubles on every reload on this path, even when the count
                    // was reset.
                    load(request.withDelay(request.retryDelay).withRetryDelay(request.retryDelay * 2L).withRetryCount(retryCount));
                    return;
                }
                // Reached when no reload was scheduled: the ad is set to state 4 before the
                // listeners hear of the failure.
                if (ad != null) {
                    this.repository.saveAndApplyState(ad, placementRequest.placementId, 4);
                }
            } catch (DatabaseHelper.DatabaseException e) {
                // A failed state save replaces the original code with 26 for the listeners.
                exception = new StorageError(26);
            }
            for (AdLoadListener listener : (CopyOnWriteArraySet<AdLoadListener>) request.listeners) {
                listener.onError(placementRequest.placementId, exception);
            }
        }
    }

    /**
     * Math.max keeps the value at or above -2147483646, so Integer.MIN_VALUE and MIN_VALUE + 1
     * both become -2147483646. Network type is 1 only when optimization is on and the path lacks
     * the decoded suffix; otherwise it is 0.
     */
    public final com.vungle.warren.downloader.DownloadPriority getDownloadPriority(int priority, @NonNull String downloadPath) {
        int calculatedPriority = Math.max(-2147483646, priority);
        int networkType = 0;
        if (this.adLoadOptimizationEnabled && !(downloadPath.endsWith(StringDecoder.decode("")))) {
            networkType = 1;
        }
        return new com.vungle.warren.downloader.DownloadPriority(calculatedPriority, networkType);
    }

    /**
     * Stops every download tied to the ad, using both the stored tokens' server paths and the ad's
     * own downloadable URLs.
     */
    public final void cancelAssetDownloads(String adId) {
        final List<Schema.Token> assets = (List) this.repository.findAllByKeyAsync(adId).get();
        // With no token list nothing is cancelled, not even the ad's own URLs.
        if (assets == null) {
            StringDecoder.decode("");
            return;
        }
        // The set keeps a URL listed by both sources from being cancelled twice.
        final HashSet uniqueUrls = new HashSet<>();
        for (Schema.Token asset : assets) {
            uniqueUrls.add(asset.serverPath);
        }
        final Schema.Job ad = this.repository.loadByIdAsync(Schema.Job.class, adId).get();
        if (ad != null) {
            uniqueUrls.addAll(ad.getDownloadableUrls().values());
        }
        for (String url : (HashSet<String>) uniqueUrls) {
            this.downloader.cancelByUrl(url);
        }
    }

    /**
     * Records one asset token with status 0 at a path built from the ad directory and the URL key.
     * Paths ending in either decoded suffix get fileType 0 and all others 2. A database failure is
     * rethrown after logging, so handleAdResponse turns it into code 26.
     */
    public final void saveAsset(Schema.Job ad, File adDir, String urlKey, String urlValue) throws DatabaseHelper.DatabaseException {
        final String localPath = MessageBuilder.append(File.separator, new StringBuilder().append(adDir.getPath()), urlKey);
        final int fileType = (!localPath.endsWith(StringDecoder.decode("")) && !localPath.endsWith(StringDecoder.decode(""))) ? 2 : 0;

        final Schema.Token asset = new Schema.Token(ad.getId(), urlValue, localPath);
        asset.status = 0;
        asset.fileType = fileType;

        try {
            this.repository.saveSync(asset);
        } catch (DatabaseHelper.DatabaseException e) {
            VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""), asset, e));
            throw e;
        }
    }

    /**
     * Applies only to ads of type 1, and only while the loader-wide switch is on.
     */
    public final boolean isAdLoadOptimizationEnabled(Schema.Job ad) {
        return this.adLoadOptimizationEnabled && ad != null && ad.adType == 1;
    }

    /**
     * Only affects a request currently in loadingRequests; without one it does nothing.
     */
    public final void setLoading(PlacementRequest placementRequest, boolean canPlay) {
        LoadRequest request = (LoadRequest) this.loadingRequests.get(placementRequest);
        if (request != null) {
            request.loading.set(canPlay);
        }
    }

    /**
     * Runs one request: checks that the SDK is ready and the placement usable. It then ends in a
     * success, an asset download for a stored ad, a server request or a failure code.
     */
    public final void startLoading(LoadRequest request) {
        // Registered before any check so that onLoadFailed and onLoadSucceeded can find and remove
        // it.
        this.loadingRequests.put(request.placementRequest, request);

        // Taken before the checks and later used as the ad's request start time.
        long now = System.currentTimeMillis();

        // Checks run in order and the first failing one ends the call: not initialized 9, unknown
        // placement 13, invalid placement 5, wrong size 28.
        if (!this.sdkInitializer.isInitialized()) {
            VungleLogger.jr(A2gQQ, StringDecoder.decode(""));
            onLoadFailed(new StorageError(9), request.placementRequest, null);
            return;
        }

        Schema.Placement placement = this.repository.loadByIdAsync(Schema.Placement.class, request.placementRequest.placementId).get();

        if (placement == null) {
            VungleLogger.jr(A2gQQ, StringDecoder.decode("") + request.placementRequest);
            onLoadFailed(new StorageError(13), request.placementRequest, null);
            return;
        }

        if (!placement.isValid) {
            onLoadFailed(new StorageError(5), request.placementRequest, null);
            return;
        }

        AdConfig.AdSize adSize = request.adSize;

        // Placement type 1 needs a non-MREC banner size and type 0 the default size; any other
        // pairing is a mismatch.
        boolean sizeMismatch = (placement.adType == 1 && !AdConfig.AdSize.isNonMrecBannerAdSize(adSize))
                || (placement.adType == 0 && !AdConfig.AdSize.isDefaultAdSize(adSize));

        if (sizeMismatch) {
            VungleLogger.jr(A2gQQ, StringDecoder.decode("") + request.adSize);
            onLoadFailed(new StorageError(28), request.placementRequest, null);
            return;
        }

        // For single-ad banner placements, stored playable ads of another size are deleted; if any
        // were, the placement is reloaded with no delay at the requested size.
        if (placement.adType == 1 && !placement.isMultipleAds()) {
            List<Schema.Job> ads = (List) this.repository.findPlayableList(placement.id, request.placementRequest.getEventId()).get();

            if (ads != null) {
                boolean deleted = false;

                for (Schema.Job record : ads) {
                    if (record.config.getAdSize() != request.adSize) {
                        try {
                            this.repository.deleteAdvertisement(record.getId());
                            deleted = true;
                        } catch (DatabaseHelper.DatabaseException e) {
                            // A failed delete ends the load with 26 at once.
                            VungleLogger.jr(A2gQQ, StringDecoder.decode("") + request.placementRequest);
                            onLoadFailed(new StorageError(26), request.placementRequest, null);
                            return;
                        }
                    }
                }
                if (deleted) {
                    reloadPlacement(placement, request.adSize, 0L, request.placementRequest.trackSession);
                }
            }
        }

        PlacementRequest placementRequest = request.placementRequest;
        int requestType = placementRequest.type;
        Schema.Job ad;

        // Type 1 requests succeed at once, with no ad, when enough playable ads are stored.
        // Otherwise they skip the stored-ad checks and go on to the wake-up and server steps.
        // Types 0 and 2 look for a stored ad first.
        if (requestType != 0 && requestType != 2) {
            if (requestType == 1 && hasEnoughPlayableAds(request, this.repository)) {
                startNext(request.placementRequest);
                onLoadSucceeded(request.placementRequest, placement, null);
                return;
            }
            ad = null;
        } else {
            ad = this.repository.findValidAd(placement.id, placementRequest.getEventId()).get();

            AdMarkup adMarkup = request.placementRequest.adMarkup;
            // A version 2 markup carries its ad, which is saved when no stored ad was found; a
            // failed save is ignored.
            if (adMarkup != null && ad == null && adMarkup.getVersion() == 2) {
                ad = ((AdMarkupV2) request.placementRequest.adMarkup).getAdvertisement();
                try {
                    this.repository.saveSync(ad);
                } catch (DatabaseHelper.DatabaseException e) {
                    StringDecoder.decode("");
                }
            }

            // Type 0 loads on a multiple-ads placement need an event id (else code 36) and a
            // stored ad (else code 10).
            if (placement.isMultipleAds()) {
                PlacementRequest current = request.placementRequest;
                if (current.type == 0) {
                    if (current.getEventId() == null) {
                        onLoadFailed(new StorageError(36), request.placementRequest, null);
                        return;
                    }
                    if (ad == null) {
                        onLoadFailed(new StorageError(10), request.placementRequest, null);
                        return;
                    }
                }
            }

            // startNext runs before the success report, so the queue moves on before the listeners
            // are told.
            if (ad != null && canPlayAd(ad)) {
                startNext(request.placementRequest);
                onLoadSucceeded(request.placementRequest, placement, ad);
                return;
            }

            boolean assetsReady = false;
            // A stored ad at status 0 or 1 can be resumed when it has tokens and every token is
            // usable: extracted files (fileType 1) must exist at their recorded size, and other
            // tokens need a server path.
            if (ad != null && (ad.status == 0 || ad.status == 1)) {
                List<Schema.Token> assets = (List) this.repository.findAllByKeyAsync(ad.getId()).get();

                if (assets != null && assets.size() != 0) {
                    assetsReady = true;

                    for (Schema.Token asset : assets) {
                        boolean present = asset.fileType == 1
                                ? isAssetFileValid(new File(asset.localPath), asset)
                                : !TextUtils.isEmpty(asset.serverPath);
                        if (!present) {
                            assetsReady = false;
                            break;
                        }
                    }
                }
            }

            if (assetsReady) {
                StringDecoder.decode("");

                CacheSettings settings = this.runtimeValues.settings.get();
                // A null settings object counts as too little space, so the ad is set to state 4
                // and the load fails with 19.
                if (settings != null && this.cacheManager.getBytesAvailable(1) >= settings.minimumSpace) {
                    setLoading(request.placementRequest, true);

                    if (ad.status != 0) {
                        try {
                            this.repository.saveAndApplyState(ad, request.placementRequest.placementId, 0);
                        } catch (DatabaseHelper.DatabaseException e) {
                            VungleLogger.jr(StringDecoder.decode(""), StringDecoder.decode("") + request.placementRequest);
                            onLoadFailed(new StorageError(26), request.placementRequest, null);
                            return;
                        }
                    }
                    // The request time comes from the start of this call; the download time is
                    // taken now.
                    ad.requestStartTime = now;
                    ad.downloadStartTime = System.currentTimeMillis();

                    // startNext frees the queue slot before downloads begin, so the next queued
                    // request does not wait for them.
                    startNext(request.placementRequest);
                    downloadAssets(request, ad);
                    return;
                }
                if (ad.status != 4) {
                    try {
                        this.repository.saveAndApplyState(ad, request.placementRequest.placementId, 4);
                    } catch (DatabaseHelper.DatabaseException e) {
                        VungleLogger.jr(StringDecoder.decode(""), StringDecoder.decode("") + request.placementRequest);
                        onLoadFailed(new StorageError(26), request.placementRequest, null);
                        return;
                    }
                }
                VungleLogger.jr(A2gQQ, StringDecoder.decode("") + request.placementRequest);
                onLoadFailed(new StorageError(19), request.placementRequest, null);
                return;
            }
        }

        // A placement still asleep fails with code 1, which policy 1 does not retry. It is instead
        // reloaded once the wake-up time passes: with wakeupTime 30 s ahead the reload delay is
        // about 30000 ms, without session tracking.
        if (placement.wakeupTime > System.currentTimeMillis()) {
            onLoadFailed(new StorageError(1), request.placementRequest, null);
            VungleLogger.pm6(StringDecoder.decode(""), String.format(StringDecoder.decode(""), placement.id));
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            reloadPlacement(placement, request.adSize, placement.wakeupTime - System.currentTimeMillis(), false);
            return;
        }

        StringDecoder.decode(request.placementRequest.type == 1 ? "" : "");
        StringDecoder.decode("");
        StringDecoder.decode("");
        Objects.toString(request.placementRequest);
        StringDecoder.decode("");

        // A stored ad that could not be used is set to state 4 before a fresh ad is requested.
        if (ad != null) {
            try {
                this.repository.saveAndApplyState(ad, request.placementRequest.placementId, 4);
            } catch (DatabaseHelper.DatabaseException e) {
                VungleLogger.jr(StringDecoder.decode(""), StringDecoder.decode("") + request.placementRequest);
                onLoadFailed(new StorageError(26), request.placementRequest, null);
                return;
            }
        }

        CacheSettings settings = this.runtimeValues.settings.get();
        // Too little free space fails with 18 for auto-cached placements and 17 otherwise; with no
        // settings the space check is skipped and the request goes ahead.
        if (settings != null && this.cacheManager.getBytesAvailable(1) < settings.minimumSpace) {
            VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                    Boolean.valueOf(placement.isAutoCached()), request.placementRequest));
            onLoadFailed(new StorageError(placement.isAutoCached() ? 18 : 17), request.placementRequest, null);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The loading flag is set before the server request, and the success or failure path
            // clears it.
            setLoading(request.placementRequest, true);
            requestAd(request, placement);
        }
    }

    /**
     * Moves the priority queue on. A null argument starts the next entry only when nothing is
     * current; a finished request frees the slot only when it is the current one.
     */
    public final void startNext(@Nullable PlacementRequest placementRequest) {
        PlacementRequest current = this.currentRequest;
        if (current == null || current.equals(placementRequest)) {
            this.currentRequest = null;
            LoadRequestQueue.Entry entry = this.requestQueue.queue.poll();
            if (entry != null) {
                LoadRequest next = entry.request;
                // currentRequest is set before startLoading, so a failure inside it calls
                // startNext with the same placement and the next entry runs. A chain of failing
                // entries is worked off by nested calls.
                this.currentRequest = next.placementRequest;
                startLoading(next);
            }
        }
    }

    /**
     * True only when the ad has at least one token and every token passes. fileType 0 tokens need
     * status 4; others need either an http or https URL while optimization applies to this ad, or
     * status 3 with a file of the recorded size. A null ad or an empty list gives false.
     */
    public final boolean areAssetsCached(Schema.Job ad) throws IllegalStateException {
        boolean allAssetsCached = false;

        if (ad == null) {
            return false;
        }
        List<Schema.Token> assets = (List) this.repository.findAllByKeyAsync(ad.getId()).get();

        if (assets != null && assets.size() != 0) {
            for (Schema.Token asset : assets) {
                if (asset.fileType == 0) {
                    if (asset.status == 4) {
                        continue;
                    }
                    return allAssetsCached;
                }
                String url = asset.serverPath;
                boolean isHttpUrl = !TextUtils.isEmpty(url) && (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url));
                if (isHttpUrl && isAdLoadOptimizationEnabled(ad) || asset.status == 3 && isAssetFileValid(new File(asset.localPath), asset)) {
                    continue;
                }
                return allAssetsCached;
            }
            allAssetsCached = true;
        }
        return allAssetsCached;
    }

    /**
     * Turns a fetched ad into stored state: records the analytics cookie and rejects an ad already
     * in progress. It stores one asset token per downloadable URL, then downloads, reports success
     * or asks for another ad. Any database failure ends in code 26.
     */
    public final void handleAdResponse(LoadRequest request, long requestStartTime, Schema.Job ad, Schema.Placement placement, JsonObject response)
            throws IllegalArgumentException {
        // recordBinding may be null, and header bidding is then told nothing.
        final BaseRecordBinding recordBinding = this.runtimeValues.recordBinding.get();
        try {
            // With analytics on, the response's cookie value is saved when present; otherwise a
            // cookie with only the fixed id is saved.
            if (this.metaAnalytics.settings.enabled) {
                if (JsonUtil.hasNonNull(response, StringDecoder.decode(""))) {
                    WheelBaseBinding metaAnalytics = this.metaAnalytics;
                    final String cookieValue = response.get(StringDecoder.decode("")).getAsString();
                    Schema.Cookie cookie = new Schema.Cookie(WheelBaseBinding.COOKIE_ID);
                    if (cookieValue != null) {
                        cookie.put(cookieValue, WheelBaseBinding.COOKIE_KEY);
                    }
                    metaAnalytics.repository.saveSync(cookie);
                } else {
                    WheelBaseBinding metaAnalytics = this.metaAnalytics;
                    Schema.Cookie cookie = new Schema.Cookie(WheelBaseBinding.COOKIE_ID);
                    metaAnalytics.repository.saveSync(cookie);
                }
            }

            final Schema.Job savedAd = this.repository.loadByIdAsync(Schema.Job.class, ad.getId()).get();
            if (savedAd != null) {
                int savedState = savedAd.status;
                // An ad already at state 0, 1 or 2 is in progress, so this response is dropped
                // with 25, a code that policy 1 does not retry.
                if (savedState == 0 || savedState == 1 || savedState == 2) {
                    StringDecoder.decode("");
                    onLoadFailed(new StorageError(25), request.placementRequest, null);
                    return;
                }
            }

            if (placement.headerBidding && recordBinding != null) {
                recordBinding.onAdRequested(request.placementRequest.placementId, ad.marketId);
            }
            // The stored copy of the ad is deleted before its tokens are saved again below.
            this.repository.deleteAdvertisement(ad.getId());

            final Set assetEntries = ad.getDownloadableUrls().entrySet();

            File adDir = findAdDirectory(ad);
            // Without a usable directory no token can be given a path, so the load fails with 26.
            if (adDir == null || !adDir.isDirectory()) {
                VungleLogger.jr(
                        DktGbu,
                        String.format(StringDecoder.decode(""),
                                adDir == null ? StringDecoder.decode("") : Jc,
                                request.placementRequest, ad.getId())
                );
                onLoadFailed(new StorageError(26), request.placementRequest, ad.getId());
                return;
            }

            for (Map.Entry entry : (Set<Map.Entry>) assetEntries) {
                final String assetUrl = (String) entry.getValue();
                boolean isValidUrl = !TextUtils.isEmpty(assetUrl)
                        && (URLUtil.isHttpsUrl(assetUrl) || URLUtil.isHttpUrl(assetUrl));
                // The first URL that is not http or https fails the whole ad with 11; tokens saved
                // for earlier URLs stay stored.
                if (isValidUrl) {
                    saveAsset(ad, adDir, (String) entry.getKey(), (String) entry.getValue());
                } else {
                    VungleLogger.jr(
                            DktGbu,
                            String.format(StringDecoder.decode(""),
                                    entry.getValue(),
                                    request.placementRequest,
                                    ad.getId())
                    );
                    onLoadFailed(new StorageError(11), request.placementRequest, ad.getId());
                    return;
                }
            }

            // A banner placement takes only an ad of type 1 whose template type equals the decoded
            // name; any other ad fails with code 1.
            if (placement.adType == 1 && (ad.adType != 1 || !StringDecoder.decode("").equals(ad.templateType))) {
                String type;
                if (ad.adType != 1) {
                    type = StringDecoder.decode("");
                } else {
                    type = StringDecoder.decode("");
                }
                VungleLogger.jr(
                        DktGbu,
                        String.format(StringDecoder.decode(""),
                                type,
                                request.placementRequest,
                                ad.getId())
                );
                onLoadFailed(new StorageError(1), request.placementRequest, ad.getId());
                return;
            }

            // The requested size, the request start time and the header-bidding flag are written
            // onto the ad before it is saved at state 0.
            ad.config.setAdSize(request.adSize);

            ad.requestStartTime = requestStartTime;
            ad.downloadStartTime = System.currentTimeMillis();
            ad.headerBidding = placement.headerBidding;

            this.repository.saveAndApplyState(ad, request.placementRequest.placementId, 0);
            PlacementRequest placementRequest = request.placementRequest;
            final int requestType = placementRequest.type;
            // Type 1 keeps asking for ads one at a time until the stored count reaches adCount;
            // types 0 and 2 go straight to downloading this ad.
            if (requestType != 0 && requestType != 2) {
                if (requestType == 1) {
                    if (hasEnoughPlayableAds(request, this.repository)) {
                        startNext(request.placementRequest);
                        onLoadSucceeded(request.placementRequest, placement, null);
                    } else {
                        requestAd(request, placement);
                    }
                }
            } else {
                startNext(placementRequest);
                // The queue is freed before this ad's downloads start.
                downloadAssets(request, ad);
            }

        } catch (DatabaseHelper.DatabaseException ex) {
            VungleLogger.jr(
                    DktGbu,
                    String.format(StringDecoder.decode(""),
                            placement, request.placementRequest, ex)
            );
            onLoadFailed(new StorageError(26), request.placementRequest, null);
        }
    }

    /**
     * Starts a fresh load for a placement with fixed settings: retry delay 2000 ms, up to 5
     * retries, retry policy 1, no listeners.
     */
    public final void reloadPlacement(@NonNull Schema.Placement placement,
                           @NonNull AdConfig.AdSize configAdSize,
                           long delay,
                           boolean trackSession) {
        final boolean multipleAds = placement.isMultipleAds();

        AdConfig.AdSize adSize;
        // A multiple-ads banner placement given a non-banner size falls back to its recommended
        // size.
        if (multipleAds && placement.adType == 1 && !AdConfig.AdSize.isBannerAdSize(configAdSize)) {
            adSize = placement.recommendedSize;
        } else {
            adSize = configAdSize;
        }

        // Sizes that startLoading would reject with 28 are not loaded at all.
        if ((placement.adType == 1 && !AdConfig.AdSize.isNonMrecBannerAdSize(adSize))
                || (placement.adType == 0 && !AdConfig.AdSize.isDefaultAdSize(adSize))) {
            return;
        }

        int priority = placement.priority;
        // equals(null) returns false for any id, so this yields the placement's own priority.
        int requestPriority = this.runtimeValues.settings.get() != null && placement.id.equals(null) ? 0 : priority;

        PlacementRequest placementRequest;
        // Request type is 1 for multiple-ads placements, unless header bidding with at most one ad
        // applies; that case gets 2. Auto-cached placements get 0, and any other placement is not
        // reloaded.
        if (placement.isMultipleAds() && !(placement.headerBidding && placement.maxAdCount == 1)) {
            long adCount = placement.maxAdCount;
            placementRequest = new PlacementRequest(1, adCount, placement.id, trackSession);
        } else if (placement.headerBidding && placement.maxAdCount == 1) {
            placementRequest = new PlacementRequest(2, 1L, placement.id, trackSession);
        } else if (placement.isAutoCached()) {
            placementRequest = new PlacementRequest(0, 1L, placement.id, trackSession);
        } else {
            placementRequest = null;
        }

        if (placementRequest != null) {
            AdLoadListener[] listeners = new AdLoadListener[0];
            load(new LoadRequest(placementRequest, adSize, delay, 2000L, 5, 1, 0, false, requestPriority, listeners));
        }
    }

    /**
     * Entry point for every load: immediate requests go through a background task that merges or
     * queues them, and delayed ones become a scheduled job.
     */
    public final void load(@NonNull final LoadRequest request) {
        final AdPlayer adPlayer = this.jobRunner.get();

        // Without a job runner nothing can be scheduled, so the request fails with code 9 before
        // any state changes.
        if (adPlayer == null) {
            VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""), request));
            notifyError(request, 9);
            return;
        }
        if (request.placementRequest.trackSession) {
            final SessionTracker tracker = SessionTracker.getInstance();
            JsonObject payload = new JsonObject();
            SessionEvent event = SessionEvent.LOAD_AD;
            payload.addProperty(StringDecoder.decode(""), event.toString());
            payload.addProperty(SessionAttribute.PLACEMENT_ID.toString(), request.placementRequest.placementId);
            tracker.trackEvent(new SessionData(event, payload));
        }

        String placementId = request.placementRequest.placementId;
        AdConfig.AdSize adSize = request.adSize;
        ObjectStore repository = this.repository;
        PlacementLoadCallback placementCallback = new PlacementLoadCallback(this, adSize);
        // The placement lookup with PlacementLoadCallback is queued on the repository executor on
        // every call, whether the request runs now or later.
        repository.executor.execute(new LoadTask(repository, placementId, Schema.Placement.class, placementCallback));

        // A delayed request already waiting for this placement is folded into this one, so at most
        // one request per placement waits in pendingRequests.
        final LoadRequest waiting = (LoadRequest) this.pendingRequests.remove(request.placementRequest);

        if (waiting != null) {
            request.merge(waiting);
        }

        // Zero or negative delay: run now. The request is listed in startingRequests so clear can
        // cancel it before the task runs; the second runnable given to submit reports code 39.
        if (request.delay <= 0L) {
            request.placementRequest.timestamp.set(System.currentTimeMillis());
            this.startingRequests.add(request);

            this.executors.getBackgroundExecutor().submit(
                    new Runnable() {
                        @Override
                        public final void run() {
                            // If the request is no longer listed, clear ran first and already
                            // reported it, so nothing more is done.
                            if (!AdLoader.this.startingRequests.contains(request)) {
                                return;
                            }
                            LoadRequest current = request;
                            LoadRequest activeRequest = (LoadRequest) AdLoader.this.loadingRequests.get(current.placementRequest);
                            // No active load for this placement: a queued entry for the same
                            // placement absorbs this request and keeps its queue entry.
                            if (activeRequest == null) {
                                LoadRequestQueue queue = AdLoader.this.requestQueue;
                                PlacementRequest placementRequest = current.placementRequest;

                                Iterator<LoadRequestQueue.Entry> queueIterator = queue.queue.iterator();
                                LoadRequestQueue.Entry queued;
                                do {
                                    if (!queueIterator.hasNext()) {
                                        queued = null;
                                        break;
                                    }
                                    queued = queueIterator.next();
                                } while (!queued.request.placementRequest.equals(placementRequest));
                                queue.queue.remove(queued);

                                if (queued != null) {
                                    queued.request.merge(current);
                                    current = queued.request;
                                }
                                // Priority 0 or below skips the queue and starts at once. A
                                // positive priority is queued, and startNext(null) starts the head
                                // only if nothing is current.
                                if (current.priority <= 0) {
                                    AdLoader.this.startLoading(current);
                                } else {
                                    LoadRequestQueue sequence = AdLoader.this.requestQueue;
                                    LoadRequestQueue.Entry entry = queued == null ? new LoadRequestQueue.Entry(current) : queued;
                                    sequence.queue.offer(entry);
                                    AdLoader.this.startNext(null);
                                }
                            } else {
                                // An active load absorbs the request, and merge keeps the smaller
                                // priority number. Example: active 5 and incoming 1 give 1, and
                                // each running download gets the priority getDownloadPriority
                                // computes for 1.
                                int oldPriority = activeRequest.priority;
                                activeRequest.merge(current);

                                if (activeRequest.priority < oldPriority) {
                                    for (com.vungle.warren.downloader.DownloadRequest downloadRequest
                                            : (CopyOnWriteArrayList<com.vungle.warren.downloader.DownloadRequest>) activeRequest.downloadRequests) {
                                        com.vungle.warren.downloader.DownloadPriority downloadPriority =
                                                AdLoader.this.getDownloadPriority(activeRequest.priority, downloadRequest.path);
                                        downloadRequest.priority.set(downloadPriority);
                                        AdLoader.this.downloader.updatePriority(downloadRequest);
                                    }
                                }
                            }
                            AdLoader.this.startingRequests.remove(current);
                        }
                    }, new Runnable() {
                        @Override
                        public final void run() {
                            AdLoader.notifyError(request, 39);
                        }
                    }
            );
        } else {
            // Delayed request: kept in pendingRequests and scheduled as a job at priority 4,
            // tagged with the placement request.
            this.pendingRequests.put(request.placementRequest, request);
            final PlacementRequest placementRequest = request.placementRequest;

            // The PlacementRequest travels in the job's Bundle through putSerializable, so it has
            // to be serializable.
            Bundle placementRequestBundle = new Bundle();
            placementRequestBundle.putSerializable(DownloadJob.REQUEST_KEY, placementRequest);
            String tag = DownloadJob.TAG + " " + placementRequest;

            JobInfo job = new JobInfo(tag);
            job.extras = placementRequestBundle;
            job.priority = 4;
            job.delay = request.delay;
            job.updateCurrent = true;
            adPlayer.execute(job);
        }
    }

    /**
     * Receives the result of a download pass. It either fails the load, or checks every token and
     * hands the ad to onAdReady. notifyListeners decides whether most failures reach onLoadFailed.
     */
    public final void onDownloadsCompleted(@NonNull LoadRequest request, @NonNull String adId,
                            @NonNull List<com.vungle.warren.downloader.AssetDownloadListener.DownloadError> downloadErrors, boolean notifyListeners) {
        VungleLogger.zR(jwA, String.format(StringDecoder.decode(""),
                request.placementRequest, Long.valueOf(System.currentTimeMillis())));

        boolean empty = downloadErrors.isEmpty();
        StorageError exception = null;
        if (!empty) {
            // Errors are read in order, and a storage error with code 26 ends the scan as 26.
            // Otherwise a 408 or 5xx with reason 1, or any reason 0, gives 23; anything else gives
            // 24 and ends the scan. Example: reasons 0 then 2 end with 24, and reasons 0 then 0
            // with 23.
            for (com.vungle.warren.downloader.AssetDownloadListener.DownloadError error : downloadErrors) {
                final Throwable cause = error.cause;
                if ((cause instanceof StorageError ? ((StorageError) cause).code : -1) == 26) {
                    exception = new StorageError(26);
                    break;
                }
                final int serverCode = error.serverCode;
                boolean serverError = serverCode == 408 || (serverCode >= 500 && serverCode < 600);
                if (serverError && error.reason == 1) {
                    exception = new StorageError(23);
                } else if (error.reason == 0) {
                    exception = new StorageError(23);
                } else {
                    exception = new StorageError(24);
                }
                if (exception.code == 24) {
                    break;
                }
            }
            if (notifyListeners) {
                onLoadFailed(exception, request.placementRequest, adId);
            }
            return;
        }

        final Schema.Job savedAd = this.repository.loadByIdAsync(Schema.Job.class, adId).get();
        // A vanished ad fails with 11 whatever notifyListeners says.
        if (savedAd == null) {
            VungleLogger.jr(
                    HieGI,
                    String.format(StringDecoder.decode(""), request.placementRequest, adId)
            );
            onLoadFailed(new StorageError(11), request.placementRequest, adId);
            return;
        }

        List<Schema.Token> adAssetList = (List) this.repository.findAllByKeyAsync(adId).get();

        // No tokens means there is nothing to check, so the load fails with 24.
        if (adAssetList == null || adAssetList.size() == 0) {
            VungleLogger.jr(
                    k1U,
                    String.format(StringDecoder.decode(""),
                            adAssetList == null ? StringDecoder.decode("") : StringDecoder.decode(""),
                            request.placementRequest, adId)
            );
            if (notifyListeners) {
                onLoadFailed(new StorageError(24), request.placementRequest, adId);
            }
            return;
        }

        for (Schema.Token asset : adAssetList) {
            int status = asset.status;
            // A downloaded token (status 3) needs a file of its recorded size. A fileType 0 token
            // not yet at status 4 also fails with 24.
            if (status == 3) {
                final File downloadedAsset = new File(asset.localPath);
                if (!isAssetFileValid(downloadedAsset, asset)) {
                    VungleLogger.jr(k1U, String.format(StringDecoder.decode(""),
                            downloadedAsset.getPath(), asset.toString(), request.placementRequest, savedAd));
                    if (notifyListeners) {
                        onLoadFailed(new StorageError(24), request.placementRequest, savedAd.getId());
                    }
                    return;
                }
                continue;
            }
            if (asset.fileType == 0 && status != 4) {
                VungleLogger.jr(k1U, String.format(StringDecoder.decode(""),
                        asset.toString(), request.placementRequest, savedAd));
                onLoadFailed(new StorageError(24), request.placementRequest, savedAd.getId());
                return;
            }
        }

        // Ads of type 1 also need their directory, and their cacheable URLs are matched against
        // files already in it.
        if (savedAd.adType == 1) {
            final File adDir = findAdDirectory(savedAd);

            if (adDir == null || !adDir.isDirectory()) {
                VungleLogger.jr(
                        k1U,
                        String.format(StringDecoder.decode(""),
                                adDir == null ? StringDecoder.decode("") : Jc, request.placementRequest, savedAd)
                );
                if (notifyListeners) {
                    onLoadFailed(new StorageError(26), request.placementRequest, savedAd.getId());
                }
                return;
            }

            StringDecoder.decode("");

            for (Map.Entry streamUrl : savedAd.cacheableUrls.entrySet()) {
                final String nativeUrl = (String) ((Pair) streamUrl.getValue()).first;
                // A URL that HttpUrl cannot parse is skipped, as is one whose guessed file name is
                // absent; the rest are mapped in localUrls to FILE_SCHEME plus the file's path.
                boolean isValidUrl = !TextUtils.isEmpty(nativeUrl) && HttpUrl.parse(nativeUrl) != null;
                if (isValidUrl) {
                    final String filename = URLUtil.guessFileName(nativeUrl, null, null);
                    final File downloadedAsset = new File(adDir, filename);

                    if (downloadedAsset.exists()) {
                        ((Map) savedAd.localUrls).put(streamUrl.getKey(),
                                Schema.Job.FILE_SCHEME + downloadedAsset.getPath());
                    }
                }
            }
            // assetsDownloaded is set and saved only for type 1 ads; other types go straight to
            // onAdReady.
            savedAd.assetsDownloaded = true;
            try {
                this.repository.saveSync(savedAd);
            } catch (DatabaseHelper.DatabaseException e) {
                VungleLogger.jr(k1U, String.format(StringDecoder.decode(""),
                        e, request.placementRequest, savedAd));
                if (notifyListeners) {
                    onLoadFailed(new StorageError(26), request.placementRequest, savedAd.getId());
                }
                return;
            }
        }
        if (notifyListeners) {
            onAdReady(request.placementRequest, savedAd.getId());
        }
    }

    /**
     * Cancels all work: every active, pending, starting and queued request is reported with code
     * 25.
     */
    public final void clear() {
        final HashSet requests = new HashSet<>();
        // Keys of both maps are gathered first, so each placement is handled once even when it is
        // both active and pending; notifyError accepts the null that remove returns for an absent
        // entry.
        requests.addAll(((AbstractMap) this.loadingRequests).keySet());
        requests.addAll(((AbstractMap) this.pendingRequests).keySet());

        for (PlacementRequest placementRequest : (HashSet<PlacementRequest>) requests) {
            LoadRequest activeRequest = (LoadRequest) this.loadingRequests.remove(placementRequest);
            this.startingRequests.remove(activeRequest);
            notifyError(activeRequest, 25);
            notifyError((LoadRequest) this.pendingRequests.remove(placementRequest), 25);
        }
        // Removing from startingRequests makes their background tasks return early; the
        // CopyOnWriteArrayList loop walks a snapshot, so removing during it is allowed.
        for (LoadRequest request : (CopyOnWriteArrayList<LoadRequest>) this.startingRequests) {
            this.startingRequests.remove(request);
            notifyError(request, 25);
        }
        // The queue is emptied on the background executor, the same one that runs the tasks load
        // submits, and currentRequest is reset there.
        this.executors.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AdLoader loader = AdLoader.this;
                loader.currentRequest = null;
                LoadRequestQueue queue = loader.requestQueue;
                ArrayList queuedEntries = new ArrayList<>();
                while (!queue.queue.isEmpty()) {
                    LoadRequestQueue.Entry entry = queue.queue.poll();
                    if (entry != null) {
                        queuedEntries.add(entry);
                    }
                }
                for (LoadRequestQueue.Entry entry : (ArrayList<LoadRequestQueue.Entry>) queuedEntries) {
                    AdLoader.notifyError(entry.request, 25);
                }
            }
        });
    }

    /**
     * Drops the active request for this placement and reports code 39, the code also used by the
     * second runnable in load.
     */
    public final void jwA(@NonNull PlacementRequest placementRequest) {
        notifyError((LoadRequest) this.loadingRequests.remove(placementRequest), 39);
    }

    /**
     * Reports a finished load: clears the loading flag and notifies the header-bidding and
     * auto-cache listeners. It then saves the request's size on the placement, tells the listeners
     * and records session events. ad is null for a type 1 success.
     */
    public final void onLoadSucceeded(@NonNull PlacementRequest placementRequest, @NonNull Schema.Placement placement, @Nullable Schema.Job ad) {
        setLoading(placementRequest, false);

        final BaseRecordBinding recordBinding = this.runtimeValues.recordBinding.get();
        if (ad != null && placement.headerBidding && recordBinding != null) {
            recordBinding.onAdLoaded(placementRequest.placementId, ad.marketId);
        }

        StringDecoder.decode("");
        Objects.toString(placementRequest);
        AutoCacheListener autoCacheListener = this.runtimeValues.autoCacheListener.get();
        final int requestType = placementRequest.type;
        // The auto-cache listener hears only of type 0 and 2 loads on auto-cached placements.
        if (placement.isAutoCached() && autoCacheListener != null && (requestType == 2 || requestType == 0)) {
            autoCacheListener.onAutoCached(placementRequest.placementId);
        }
        LoadRequest request = (LoadRequest) this.loadingRequests.remove(placementRequest);

        String adId = ad != null ? ad.getId() : null;

        // With no active request, for example after clear, no listener is told and the placement
        // is not saved.
        if (request == null) {
            return;
        }

        // The request's size is written to the placement and saved; a failed save turns the
        // success into code 26.
        placement.adSize = request.adSize;
        try {
            this.repository.saveSync(placement);
        } catch (DatabaseHelper.DatabaseException e) {
            VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""), e, placement, ad));
            onLoadFailed(new StorageError(26), placementRequest, adId);
            return;
        }

        StringDecoder.decode("");
        System.currentTimeMillis();
        placementRequest.timestamp.get();
        StringDecoder.decode("");
        placementRequest.toString();

        if (placementRequest.trackSession) {
            final SessionTracker tracker = SessionTracker.getInstance();
            JsonObject payload = new JsonObject();
            SessionEvent event = SessionEvent.LOAD_AD_END;
            payload.addProperty(StringDecoder.decode(""), event.toString());
            payload.addProperty(SessionAttribute.SUCCESS.toString(), Boolean.TRUE);
            payload.addProperty(SessionAttribute.PLACEMENT_ID.toString(), placement.id);
            tracker.trackEvent(new SessionData(event, payload));
        }

        for (AdLoadListener listener : (CopyOnWriteArraySet<AdLoadListener>) request.listeners) {
            // AdvertisementListener receives the ad itself, which is null for type 1 successes;
            // other listeners get only the placement id.
            if (listener instanceof AdvertisementListener) {
                ((AdvertisementListener) listener).onAdvertisementLoaded(ad);
            } else {
                listener.onAdLoad(placementRequest.placementId);
            }
        }
        // AD_AVAILABLE is recorded for every success, tracked or not.
        final SessionTracker tracker = SessionTracker.getInstance();
        JsonObject payload = new JsonObject();
        final SessionEvent event = SessionEvent.AD_AVAILABLE;
        payload.addProperty(StringDecoder.decode(""), event.toString());
        payload.addProperty(SessionAttribute.EVENT_ID.toString(), ad != null ? ad.getId() : null);
        payload.addProperty(SessionAttribute.PLACEMENT_ID.toString(), placementRequest.placementId);
        tracker.trackEvent(new SessionData(event, payload));
        if (placementRequest.trackSession) {
            // With session tracking and ping URLs, two ping jobs are sent for the same URLs with
            // different arguments.
            List pingUrls = (ad != null) ? ad.pingUrls : new ArrayList<>();
            if (!pingUrls.isEmpty()) {
                final AdPlayer adPlayer = this.jobRunner.get();
                if (adPlayer == null) {
                    VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""), request));
                    notifyError(request, 9);
                } else {
                    final String[] urls = (String[]) pingUrls.toArray(new String[0]);
                    adPlayer.execute(PingJob.makeJobInfo(3, 0, null, urls));
                    adPlayer.execute(PingJob.makeJobInfo(1, 1, null, urls));
                }
            }
        }
    }

    /**
     * Only status 1 ads qualify, and all their assets must then pass areAssetsCached.
     */
    public final boolean canPlayAd(Schema.Job ad) {
        if (ad != null && ad.status == 1) {
            return areAssetsCached(ad);
        }
        return false;
    }

    /**
     * Extracts a downloaded template bundle into the ad directory and records each extracted file
     * as a ready token. It then marks the bundle token done and deletes the bundle file once that
     * save succeeds.
     */
    public final void unzipTemplate(Schema.Job ad, Schema.Token bundleAsset, @NonNull final File bundleFile, List<Schema.Token> allAdAssets)
            throws IOException, DatabaseHelper.DatabaseException {
        final ArrayList excludedFiles = new ArrayList<>();
        // Paths of fileType 2 tokens are kept out: an entry equal to one of them, or under it as a
        // folder, is skipped. With /ad/video.mp4 excluded, /ad/video.mp4/x is skipped too.
        for (Schema.Token asset : allAdAssets) {
            if (asset.fileType == 2) {
                excludedFiles.add(asset.localPath);
            }
        }
        final File adDir = findAdDirectory(ad);
        if (adDir == null || !adDir.isDirectory()) {
            VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                    adDir == null ? StringDecoder.decode("") : Jc, ad));
            throw new IOException(StringDecoder.decode(""));
        }

        String bundlePath = bundleFile.getPath();
        String adDirPath = adDir.getPath();
        if (TextUtils.isEmpty(bundlePath)) {
            throw new IOException(StringDecoder.decode(""));
        }
        File zipSource = new File(bundlePath);
        if (!zipSource.exists()) {
            throw new IOException(StringDecoder.decode(""));
        }
        File outputDir = new File(adDirPath);
        // mkdir creates only the last level, so the parent folders must already exist.
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }

        final ArrayList extractedFiles = new ArrayList<>();
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipSource);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry zipEntry = entries.nextElement();
                final String outPath = adDirPath + File.separator + zipEntry.getName();
                final File outFile = new File(outPath);
                boolean isIncluded = true;
                for (Object excludedPath : excludedFiles) {
                    final File excludedFile = new File((String) excludedPath);
                    if (excludedFile.equals(outFile)
                            || outFile.getPath().startsWith(excludedFile.getPath() + File.separator)) {
                        isIncluded = false;
                        break;
                    }
                }

                if (isIncluded) {
                    // Entries must stay inside the ad directory.
                    if (!new File(outPath).getCanonicalPath().startsWith(new File(adDirPath).getCanonicalPath())) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        throw new UnzipUtility.ZipSecurityException(StringDecoder.decode(""));
                    }

                    // Directory entries are created one level at a time; file entries are written
                    // and remembered for token creation.
                    if (zipEntry.isDirectory()) {
                        final File outDir = new File(outPath);
                        if (!outDir.exists()) {
                            outDir.mkdir();
                        }
                    } else {
                        UnzipUtility.writeFile(zipFile.getInputStream(zipEntry), outPath);
                        extractedFiles.add(new File(outPath));
                    }
                }
            }
        } finally {
            if (zipFile != null) {
                try {
                    // Close failures are ignored so the extraction result stands.
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        // For a bundle with the decoded name, a line is appended to a marker file in the ad
        // directory. If that file neither exists nor can be created, the method returns before any
        // token is saved.
        if (bundleFile.getName().equals(StringDecoder.decode(""))) {
            final File marker = new File(adDir.getPath() + File.separator + StringDecoder.decode(""));
            if (!marker.exists() && !marker.createNewFile()) {
                StringDecoder.decode("");
                return;
            }
            final PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(marker, true)));
            writer.println(StringDecoder.decode(""));
            writer.close();
        }

        // Each extracted file becomes a token with fileType 1, status 3 and the bundle as parent.
        // Its size is taken from the file, so isAssetFileValid later compares against what was
        // written.
        for (File file : (ArrayList<File>) extractedFiles) {
            Schema.Token derivedAsset = new Schema.Token(ad.getId(), null, file.getPath());
            derivedAsset.fileSize = file.length();
            derivedAsset.fileType = 1;
            derivedAsset.parentId = bundleAsset.getId();
            derivedAsset.status = 3;
            this.repository.saveSync(derivedAsset);
        }
        StringDecoder.decode("");
        adDir.toString();
        // The bundle is set to status 4 and saved asynchronously; only a successful save deletes
        // the bundle file, on the background executor.
        bundleAsset.status = 4;

        this.repository.saveAsync(
                bundleAsset,
                new ObjectStore.Callback() {
                    @Override
                    public final void onSuccess() {
                        AdLoader.this.executors.getBackgroundExecutor().execute(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    FileUtils.deleteRecursive(bundleFile);
                                } catch (IOException e) {
                                    StringDecoder.decode("");
                                }
                            }
                        });
                    }

                    @Override
                    public final void onFailure() {
                    }
                },
                true
        );
    }

    /**
     * Starts the downloads an ad still needs. Valid tokens are skipped; the others are set to
     * status 1 and downloaded with one shared AssetDownloadCallback. With nothing left to fetch,
     * the pass completes at once.
     */
    public final void downloadAssets(LoadRequest request, Schema.Job ad) {
        // Requests from an earlier pass are dropped, so the list that load re-prioritises holds
        // only this pass.
        request.downloadRequests.clear();

        // Every downloadable URL needs a key, a value and a valid URL; the first bad one fails the
        // load with 11.
        for (Map.Entry entry : (Set<Map.Entry>) ad.getDownloadableUrls().entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())
                    && !TextUtils.isEmpty((CharSequence) entry.getValue())
                    && URLUtil.isValidUrl((String) entry.getValue())) {
                continue;
            }
            VungleLogger.jr(DF, String.format(StringDecoder.decode(""), request.placementRequest, ad));
            onLoadFailed(new StorageError(11), request.placementRequest, null);
            StringDecoder.decode("");
            return;
        }

        try {
            this.repository.saveSync(ad);
        } catch (DatabaseHelper.DatabaseException e) {
            VungleLogger.jr(DF, String.format(StringDecoder.decode(""), request.placementRequest, ad));
            onLoadFailed(new StorageError(26), request.placementRequest, ad.getId());
            return;
        }

        final List<Schema.Token> assetList = (List) this.repository.findAllByKeyAsync(ad.getId()).get();
        if (assetList == null) {
            VungleLogger.jr(DF, String.format(StringDecoder.decode(""), request.placementRequest, ad));
            onLoadFailed(new StorageError(26), request.placementRequest, ad.getId());
            return;
        }
        boolean videoTracked = false;
        for (Schema.Token asset : assetList) {
            // A status 3 token with a file of the recorded size needs no download. An extracted
            // file (fileType 1) with a wrong file fails with 24, since unzipTemplate creates such
            // tokens without a server path. Other status 3 tokens are downloaded again.
            if (asset.status == 3) {
                if (isAssetFileValid(new File(asset.localPath), asset)) {
                    if (FileUtils.isVideoUrl(asset.serverPath)) {
                        final SessionTracker tracker = SessionTracker.getInstance();
                        final JsonObject payload = new JsonObject();
                        final SessionEvent event = SessionEvent.ASSET_CACHE;
                        payload.addProperty(StringDecoder.decode(""), event.toString());
                        payload.addProperty(SessionAttribute.EVENT_ID.toString(), ad.getId());
                        tracker.trackEvent(new SessionData(event, payload));
                        videoTracked = true;
                    }
                    continue;
                }
                if (asset.fileType == 1) {
                    VungleLogger.jr(DF, String.format(StringDecoder.decode(""), request.placementRequest, ad));
                    onLoadFailed(new StorageError(24), request.placementRequest, ad.getId());
                    return;
                }
            }
            // A fileType 0 token already at status 4 is done.
            if (asset.status == 4 && asset.fileType == 0) {
                continue;
            }
            if (TextUtils.isEmpty(asset.serverPath)) {
                VungleLogger.jr(DF, String.format(StringDecoder.decode(""), request.placementRequest, ad));
                onLoadFailed(new StorageError(24), request.placementRequest, ad.getId());
                return;
            }
            int priority = request.priority;
            String adId = ad.getId();
            com.vungle.warren.downloader.DownloadPriority downloadPriority = getDownloadPriority(priority, asset.localPath);
            com.vungle.warren.downloader.DownloadRequest downloadRequest = new com.vungle.warren.downloader.DownloadRequest(
                    downloadPriority, asset.serverPath, asset.localPath, asset.getId(), adId);
            // A token already at status 1 has a download under way; that download is cancelled and
            // a new request for the same token is built.
            if (asset.status == 1) {
                this.downloader.cancel(downloadRequest);
                int newPriority = request.priority;
                String newAdId = ad.getId();
                com.vungle.warren.downloader.DownloadPriority newDownloadPriority = getDownloadPriority(newPriority, asset.localPath);
                downloadRequest = new com.vungle.warren.downloader.DownloadRequest(
                        newDownloadPriority, asset.serverPath, asset.localPath, asset.getId(), newAdId);
            }
            StringDecoder.decode("");
            asset.toString();
            asset.status = 1;
            try {
                this.repository.saveSync(asset);
            } catch (DatabaseHelper.DatabaseException exception) {
                VungleLogger.jr(DF, String.format(StringDecoder.decode(""), asset, exception));
                onLoadFailed(new StorageError(26), request.placementRequest, ad.getId());
                return;
            }
            request.downloadRequests.add(downloadRequest);
            if (!FileUtils.isVideoUrl(asset.serverPath)) {
                continue;
            }
            final SessionTracker tracker = SessionTracker.getInstance();
            final JsonObject payload = new JsonObject();
            final SessionEvent event = SessionEvent.ASSET_CACHE;
            payload.addProperty(StringDecoder.decode(""), event.toString());
            payload.addProperty(SessionAttribute.EVENT_ID.toString(), ad.getId());
            payload.addProperty(SessionAttribute.URL.toString(), asset.serverPath);
            tracker.trackEvent(new SessionData(event, payload));
            videoTracked = true;
        }
        // When no video token was seen, one ASSET_CACHE event records that no video was cached.
        if (!videoTracked) {
            final SessionTracker tracker = SessionTracker.getInstance();
            final JsonObject payload = new JsonObject();
            final SessionEvent event = SessionEvent.ASSET_CACHE;
            payload.addProperty(StringDecoder.decode(""), event.toString());
            payload.addProperty(SessionAttribute.EVENT_ID.toString(), ad.getId());
            payload.addProperty(SessionAttribute.VIDEO_CACHED.toString(), SessionValues.NONE);
            tracker.trackEvent(new SessionData(event, payload));
        }
        // Nothing to download: completion runs directly with no errors and with listeners
        // notified.
        if (request.downloadRequests.size() == 0) {
            onDownloadsCompleted(request, ad.getId(), Collections.emptyList(), true);
            return;
        }

        VungleLogger.zR(jwA, String.format(StringDecoder.decode(""),
                request.placementRequest, Long.valueOf(System.currentTimeMillis())));
        AssetDownloadCallback downloadCallback = new AssetDownloadCallback(this, request, ad);

        for (com.vungle.warren.downloader.DownloadRequest downloadRequest
                : (CopyOnWriteArrayList<com.vungle.warren.downloader.DownloadRequest>) request.downloadRequests) {
            this.downloader.download(downloadRequest, downloadCallback);
        }
    }

    /**
     * Asks the server for an ad for one placement and hands the reply, or the failure, to handlers
     * on the background executor.
     */
    public final void requestAd(@NonNull final LoadRequest request, @NonNull Schema.Placement placement) {
        final long now = System.currentTimeMillis();
        AdMarkup adMarkup = request.placementRequest.adMarkup;
        // A version 2 markup already holds the ad, so no network call is made and handleAdResponse
        // gets an empty JSON object as the response.
        if (adMarkup instanceof AdMarkupV2) {
            handleAdResponse(request, now, ((AdMarkupV2) adMarkup).getAdvertisement(), placement, new JsonObject());
            return;
        }
        VungleLogger.zR(jwA, String.format(StringDecoder.decode(""), request.placementRequest, Long.valueOf(now)));
        final VungleApiClient apiClient = this.apiClient;
        final String placementId = request.placementRequest.placementId;
        String adSizeName;
        // Only non-MREC banner sizes send a size name; for other sizes the field is left out.
        if (AdConfig.AdSize.isNonMrecBannerAdSize(request.adSize)) {
            adSizeName = request.adSize.getName();
        } else {
            adSizeName = "";
        }
        final boolean headerBidding = placement.headerBidding;

        JsonObject historyPayload;
        final WheelBaseBinding metaAnalytics = this.metaAnalytics;
        if (metaAnalytics.settings.enabled) {
            historyPayload = new JsonObject();
            final Schema.Cookie cookie = metaAnalytics.repository.loadByIdAsync(Schema.Cookie.class, WheelBaseBinding.COOKIE_ID).get();

            String cookieValue;
            if (cookie == null) {
                cookieValue = null;
            } else {
                cookieValue = cookie.getString(WheelBaseBinding.COOKIE_KEY);
            }

            if (cookieValue != null) {
                historyPayload.addProperty(WheelBaseBinding.COOKIE_KEY, cookieValue);
            }

            // The history limit follows the network type. Types 1, 6 and 9 use the Wi-Fi limit and
            // 0, 4, 7 and 17 the mobile limit, each falling back to the default limit when 0 or
            // less. Other types use the default, and no limits at all gives 0.
            int eventLimit;
            if (metaAnalytics.settings.limits != null) {
                HistorySettings.Limits limits = metaAnalytics.settings.limits;
                switch (metaAnalytics.connectivity.getNetworkType()) {
                    case 1:
                    case 6:
                    case 9:
                        eventLimit = limits.wifiLimit > 0 ? limits.wifiLimit : limits.defaultLimit;
                        break;
                    case 0:
                    case 4:
                    case 7:
                    case 17:
                        eventLimit = limits.mobileLimit > 0 ? limits.mobileLimit : limits.defaultLimit;
                        break;
                    default:
                        eventLimit = limits.defaultLimit;
                        break;
                }
            } else {
                eventLimit = 0;
            }

            final long currentTime = System.currentTimeMillis();
            final JsonArray timeWindowList = new JsonArray();
            historyPayload.add(WheelBaseBinding.WINDOWS_KEY, timeWindowList);
            int[] timeWindows = metaAnalytics.settings.timeWindows;
            if (timeWindows != null) {
                for (int days : timeWindows) {
                    // Each window reaches back a whole number of days from now; 7 days means
                    // currentTime minus 604800000 ms.
                    final long timestampLimit = currentTime - TimeUnit.DAYS.toMillis(days);

                    final ObjectStore historyStore = metaAnalytics.repository;
                    final AdStats adStats = new Pending<>(historyStore.executor.submit(
                            new AdHistoryQuery(historyStore, timestampLimit))).get();

                    final JsonObject timeframeNode = new JsonObject();
                    timeframeNode.addProperty(WheelBaseBinding.DAYS_KEY, days);
                    // Without ad stats the window reports a null latest id and a total of 0.
                    timeframeNode.addProperty(WheelBaseBinding.LATEST_KEY, adStats != null ? adStats.latestId : null);
                    timeframeNode.addProperty(WheelBaseBinding.TOTAL_KEY, adStats != null ? adStats.count : 0);

                    String[] eventTypes = metaAnalytics.settings.eventTypes;
                    if (eventTypes != null) {
                        for (String eventType : eventTypes) {
                            final JsonArray eventTypeList = new JsonArray();
                            timeframeNode.add(eventType, eventTypeList);

                            int typeIndex = -1;
                            // hashCode picks a candidate and equals confirms it, mapping the three
                            // group names to indexes 0 to 2; an unknown type leaves the column
                            // null.
                            switch (eventType.hashCode()) {
                                case -1329100269:
                                    if (eventType.equals(WheelBaseBinding.SECOND_GROUP)) {
                                        typeIndex = 1;
                                    }
                                    break;
                                case 1272113586:
                                    if (eventType.equals(WheelBaseBinding.FIRST_GROUP)) {
                                        typeIndex = 0;
                                    }
                                    break;
                                case 1845893934:
                                    if (eventType.equals(WheelBaseBinding.THIRD_GROUP)) {
                                        typeIndex = 2;
                                    }
                                    break;
                            }
                            String column = null;
                            switch (typeIndex) {
                                case 0:
                                    column = StringDecoder.decode("");
                                    break;
                                case 1:
                                    column = StringDecoder.decode("");
                                    break;
                                case 2:
                                    column = StringDecoder.decode("");
                                    break;
                            }

                            final ObjectStore eventStore = metaAnalytics.repository;
                            final List eventList = (List) new Pending<>(eventStore.executor.submit(
                                    new EventHistoryQuery(eventStore, column, eventLimit, timestampLimit))).get();

                            if (eventList != null) {
                                for (EventStats eventStats : (List<EventStats>) eventList) {
                                    final JsonObject eventNode = new JsonObject();
                                    eventNode.addProperty(DataClassHelper.builderOf(column).append(WheelBaseBinding.ID_SUFFIX).toString(), eventStats.id);
                                    eventNode.addProperty(WheelBaseBinding.COUNT_KEY, eventStats.count);
                                    // Event times are sent in seconds: 1500000 ms becomes 1500.
                                    eventNode.addProperty(WheelBaseBinding.TIME_KEY, TimeUnit.MILLISECONDS.toSeconds(eventStats.timestamp));
                                    eventTypeList.add(eventNode);
                                }
                            }
                        }
                    }
                    timeWindowList.add(timeframeNode);
                }
            }
        } else {
            historyPayload = null;
        }

        // When apiClient.HHk is null the request body is not built, and IllegalStateException
        // reaches the caller of requestAd.
        if (apiClient.HHk == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        final JsonObject apiParams = new JsonObject();
        apiParams.add(StringDecoder.decode(""), apiClient.s5Ck(false));
        apiParams.add(StringDecoder.decode(""), apiClient.YwysQ);
        // The object from F67s carries the history payload when there is one; the object from
        // HHk() is added only when it is not null.
        final JsonObject userParams = apiClient.F67s();
        if (historyPayload != null) {
            userParams.add(StringDecoder.decode(""), historyPayload);
        }
        apiParams.add(StringDecoder.decode(""), userParams);
        final JsonObject extParams = apiClient.HHk();
        if (extParams != null) {
            apiParams.add(StringDecoder.decode(""), extParams);
        }

        final JsonObject requestParams = new JsonObject();
        final JsonArray placementList = new JsonArray();
        // The request names exactly one placement, along with the header-bidding flag.
        placementList.add(placementId);
        requestParams.add(StringDecoder.decode(""), placementList);
        requestParams.addProperty(StringDecoder.decode(""), headerBidding);
        if (!TextUtils.isEmpty(adSizeName)) {
            requestParams.addProperty(StringDecoder.decode(""), adSizeName);
        }
        apiParams.add(StringDecoder.decode(""), requestParams);

        final ApiCall adCall = apiClient.A2gQQ.requestAd(VungleApiClient.W6Cg, apiClient.HHk, apiParams);
        final long requestTime = now;

        final ApiCallback callback = new ApiCallback<JsonObject>() {
            @Override
            public final void onFailure(Throwable throwable) {
                VungleLogger.zR(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                        request.placementRequest, Long.valueOf(System.currentTimeMillis() - requestTime)));
                VungleLogger.jr(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                        request.placementRequest, throwable));

                // Failures and replies are both moved onto the background executor, each with an
                // AdResponseRejectedHandler as the second runnable.
                AdLoader.this.executors.getBackgroundExecutor().submit(new AdRequestFailureHandler(AdLoader.this, request, throwable),
                        new AdResponseRejectedHandler(AdLoader.this, request));
            }

            @Override
            public final void onResponse(ApiResponse response) {
                VungleLogger.zR(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                        request.placementRequest, Long.valueOf(System.currentTimeMillis() - requestTime)));

                AdLoader.this.executors.getBackgroundExecutor().submit(new AdResponseHandler(AdLoader.this, request, response),
                        new AdResponseRejectedHandler(AdLoader.this, request));
            }
        };

        // The call is enqueued, so requestAd returns before any reply arrives.
        adCall.rawCall.enqueue(new CallAdapter(adCall, callback));
    }

    /**
     * Valid means the file exists and its length equals the recorded size; a file one byte short
     * or long fails.
     */
    public static boolean isAssetFileValid(File assetFile, Schema.Token asset) {
        return assetFile.exists() && assetFile.length() == asset.fileSize;
    }

    @Nullable
    public final File findAdDirectory(Schema.Job ad) {
        return this.repository.findAdDirectory(ad.getId()).get();
    }

    /**
     * A load for one placement, with its retry settings, priority and listeners. merge folds other
     * requests for the same placement into it, and the with methods make adjusted copies for
     * reloads.
     */
    public static final class LoadRequest {
        @NonNull
        public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
        /**
         * Reassigned on each download pass and read by load to re-prioritise running downloads.
         */
        public CopyOnWriteArrayList downloadRequests = new CopyOnWriteArrayList<>();
        @NonNull
        public final PlacementRequest placementRequest;
        public long delay;
        public long retryDelay;
        public int maxRetries;
        public int retryPolicy;
        public int retryCount;
        /**
         * Set by setLoading: true from the start of a server request or asset download until
         * success or failure clears it.
         */
        @NonNull
        public final AtomicBoolean loading;
        @NonNull
        public final AdConfig.AdSize adSize;
        public boolean logError;
        /**
         * Smaller numbers run first: merge keeps the minimum, and load starts values of 0 or less
         * without queuing.
         */
        public int priority;

        public LoadRequest(@NonNull PlacementRequest placementRequest,
                    @NonNull AdConfig.AdSize adSize,
                    long delay,
                    long retryDelay,
                    int maxRetries,
                    int retryPolicy,
                    int retryCount,
                    boolean logError,
                    int priority,
                    @Nullable AdLoadListener... listeners) {
            this.placementRequest = placementRequest;
            this.delay = delay;
            this.retryDelay = retryDelay;
            this.maxRetries = maxRetries;
            this.retryPolicy = retryPolicy;
            this.retryCount = retryCount;
            this.loading = new AtomicBoolean();
            this.adSize = adSize;
            this.logError = logError;
            this.priority = priority;
            if (listeners != null) {
                this.listeners.addAll(Arrays.asList(listeners));
            }
        }

        /**
         * Keeps the smaller delay, retry delay, retry limit, retry count and priority, ORs
         * logError and joins the listeners. The result's retry policy is 0 when the other's is 0
         * and this one's otherwise: policies 1 and 0 give 0, and 0 and 1 stay 0.
         */
        public final void merge(LoadRequest other) {
            this.delay = Math.min(this.delay, other.delay);
            this.retryDelay = Math.min(this.retryDelay, other.retryDelay);
            this.maxRetries = Math.min(this.maxRetries, other.maxRetries);
            int otherPolicy = other.retryPolicy;
            this.retryPolicy = otherPolicy != 0 ? this.retryPolicy : otherPolicy;
            this.retryCount = Math.min(this.retryCount, other.retryCount);
            this.logError |= other.logError;
            this.priority = Math.min(this.priority, other.priority);
            this.listeners.addAll(other.listeners);
        }

        @NonNull
        @Override
        public final String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(this.placementRequest.toString());
            builder.append(StringDecoder.decode(""));
            builder.append(this.adSize.toString());
            builder.append(StringDecoder.decode(""));
            DataClassHelper.appendInt(builder, this.priority, "");
            DataClassHelper.appendInt(builder, this.retryPolicy, "");
            DataClassHelper.appendInt(builder, this.retryCount, "");
            DataClassHelper.appendInt(builder, this.maxRetries, "");
            DataClassHelper.appendLong(builder, this.delay, "");
            DataClassHelper.appendLong(builder, this.retryDelay, "");
            return builder.append(this.logError).toString();
        }

        /**
         * Each with method copies every field except the one given. Listeners carry over, while
         * the loading flag and the download list start fresh.
         */
        public final LoadRequest withDelay(long delay) {
            return new LoadRequest(
                    this.placementRequest,
                    this.adSize,
                    delay,
                    this.retryDelay,
                    this.maxRetries,
                    this.retryPolicy,
                    this.retryCount,
                    this.logError,
                    this.priority,
                    (AdLoadListener[]) this.listeners.toArray(new AdLoadListener[0])
            );
        }

        public final LoadRequest withRetryCount(int retryCount) {
            return new LoadRequest(
                    this.placementRequest,
                    this.adSize,
                    this.delay,
                    this.retryDelay,
                    this.maxRetries,
                    this.retryPolicy,
                    retryCount,
                    this.logError,
                    this.priority,
                    (AdLoadListener[]) this.listeners.toArray(new AdLoadListener[0])
            );
        }

        public final LoadRequest withRetryDelay(long retryDelay) {
            return new LoadRequest(
                    this.placementRequest,
                    this.adSize,
                    this.delay,
                    retryDelay,
                    this.maxRetries,
                    this.retryPolicy,
                    this.retryCount,
                    this.logError,
                    this.priority,
                    (AdLoadListener[]) this.listeners.toArray(new AdLoadListener[0])
            );
        }
    }
}
