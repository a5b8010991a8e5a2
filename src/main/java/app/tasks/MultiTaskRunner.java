/*
 * Packs one tag and two untyped slots into a single object that implements several callback
 * interfaces, so one class can serve as many small closures. Each callback casts first and second
 * to the types it expects. The tag picks the branch in invoke, execute and attachCompleter, while
 * the other callbacks ignore it and read the slots directly. A runner whose slot types don't match
 * the callback later called fails with a ClassCastException at the cast. The fields are final and
 * set only in the constructor, so a runner carries no state that changes between calls.
 */
package app.tasks;

import results.TaskResult;

import upload.Uploader;

import com.health.app.obvalin.helper.AppHelper;

import app.dispatch.RequestTask;
import app.dispatch.CompleterTask;

import capture.BaseBinding;
import capture.CaptureStep;
import capture.ItemStore;
import capture.LiveSingle;
import capture.WheelBaseBinding;

import requests.RequestTracker;

import locking.LockedWork;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.Surface;

import androidx.activity.MergedListener;
import androidx.activity.MergedRunnable;
import androidx.camera.core.TakePictureFutureCallback;
import androidx.camera.core.ProcessingImageReader;

import imaging.InitTask;
import imaging.CameraHost;
import imaging.Bundles;
import imaging.CameraLog;

import com.applovin.exoplayer2.a.a;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o;
import com.applovin.impl.mediation.debugger.ui.a.d;
import com.applovin.impl.sdk.utils.b;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import sdk.SdkEnvironment;
import sdk.FeatureFlags;

import tracking.TrackingManager;

import hooks.HookRegistry;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import loader.FileLoader;

import events.EventHub;
import events.Event;

import safety.CrashGuard;

import transport.EventRecord;

import reporting.DropReport;

import fetch.FetchTask;
import fetch.FetchSource;

import pending.PendingResult;

import futureutil.ImmediateFutures;
import futureutil.FutureCallbacks;

import executors.CameraExecutors;
import executors.MainExecutor;

import quirks.DeviceQuirks;
import quirks.ImageQuirk;

// Shared callback object; the behaviour of the multi-purpose methods is selected by tag.
public final class MultiTaskRunner
        implements CallbackToFutureAdapter.Resolver,
        p_2.a,
        b.a,
        HookRegistry.Hook,
        FileLoader.Listener,
        EventHub.Listener,
        LockedWork,
        Continuation,
        OnCompleteListener {

    /**
     * Selects the branch in the tag-switched methods; a tag not listed in a switch falls to that
     * switch's default branch, e.g. tag 7 in execute runs the drop-count loop.
     */
    public final int tag;
    /**
     * First captured value; each callback casts it to its own expected type, such as the Uploader
     * in execute or the CameraHost in attachCompleter tag 1.
     */
    public final Object first;
    /**
     * Second captured value, cast per callback like first; in completeTask it is the result handed
     * to the task source on success.
     */
    public final Object second;

    /**
     * Stores the three values as given without checks, so a null slot only surfaces when a
     * callback dereferences it.
     */
    public MultiTaskRunner(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void forwardToBoth(Event input) {
        // Both slots must hold EventHub listeners; the event goes to first and then to second, so
        // if first throws, second never sees it.
        EventHub.Listener firstListener = (EventHub.Listener) first;
        EventHub.Listener secondListener = (EventHub.Listener) second;
        firstListener.forwardToBoth(input);
        secondListener.forwardToBoth(input);
    }

    @Override
    public final void invoke(Object arg) {
        // Tags 4 and 5 each select their own static call with first, second and arg; every other
        // tag reaches the default branch, so the type second must have depends on the tag.
        switch (tag) {
            case 4 -> {
                a.vR((com.applovin.exoplayer2.a.b.a) first, (ak) second, (com.applovin.exoplayer2.a.b) arg);
                return;
            }
            case 5 -> {
                a.DktGbu((com.applovin.exoplayer2.a.b.a) first, (Exception) second, (com.applovin.exoplayer2.a.b) arg);
                return;
            }
            default -> {
                a.jwA((com.applovin.exoplayer2.a.b.a) first, (o) second, (com.applovin.exoplayer2.a.b) arg);
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        // Tag 11 stores one record and returns what persist returns; tag 12 removes a batch and
        // returns null; every other tag records drop counts and returns null.
        switch (tag) {
            case 11 -> {
                Uploader target = (Uploader) first;
                EventRecord arg = (EventRecord) second;
                return target.eventStore.persist(arg);
            }
            case 12 -> {
                Uploader target = (Uploader) first;
                Iterable items = (Iterable) second;
                target.eventStore.removeAll(items);
                return null;
            }
            default -> {
                Uploader target = (Uploader) first;
                Map map = (Map) second;
                // getClass here forces a null check on target before the loop, so a null Uploader
                // fails at this line even when the map is empty.
                target.getClass();
                // Each entry maps a String key to an Integer count; e.g. an entry "k" to 3 records
                // the count 3 with key "k" under the invalid-payload reason. An empty map records
                // nothing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    target.metrics.record(
                            ((Integer) entry.getValue()),
                            DropReport.Reason.INVALID_PAYLOD,
                            ((String) entry.getKey())
                    );
                }
                return null;
            }
        }
    }

    /**
     * Returns at once when the crash guard has disabled the tracking manager; otherwise every
     * failure inside is passed to CrashGuard.handle instead of propagating to the caller.
     */
    public final void startTrackingAsync() {
        FetchedAppSettings config = (FetchedAppSettings) first;
        String appId = (String) second;
        if (CrashGuard.isDisabled(TrackingManager.class)) {
            return;
        }
        try {
            // appId must be non-null; a null throws inside the try and is handled by the outer
            // catch.
            Intrinsics.checkNotNull(appId, "$appId");
            boolean z1 = false;
            // Codeless events count as enabled only with a non-null config whose flag is set; a
            // null config yields 0 and nothing is started.
            int i = config != null && config.codelessEventsEnabled ? 1 : 0;
            // A failure while loading flags leaves z1 false, so tracking is skipped rather than
            // the whole method aborting.
            if (!CrashGuard.isDisabled(FeatureFlags.class)) {
                try {
                    FeatureFlags.INSTANCE.load();
                    z1 = FeatureFlags.trackingFlag.isEnabled();
                } catch (Throwable e) {
                    CrashGuard.handle(FeatureFlags.class, e);
                }
            }
            if (i != 0 && z1) {
                TrackingManager guard = TrackingManager.INSTANCE;
                if (CrashGuard.isDisabled(guard)) {
                    return;
                }
                try {
                    // The static started flag is set before the runnable is queued, so a later
                    // call sees true and schedules nothing more.
                    if (!TrackingManager.started) {
                        TrackingManager.started = true;
                        SdkEnvironment.getExecutor().execute(new MergedRunnable(appId, 27));
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(guard, e);
                }
            }
        } catch (Throwable e) {
            CrashGuard.handle(TrackingManager.class, e);
        }
    }

    @Override
    public final void completeTask(Exception e) {
        // Only one outcome is offered: a non-null exception fails the task, otherwise second
        // becomes its result. The try variants return false instead of throwing when the source is
        // already complete.
        TaskCompletionSource taskSource = (TaskCompletionSource) first;
        TaskResult result = (TaskResult) second;
        if (e != null) {
            taskSource.trySetException(e);
        } else {
            taskSource.trySetResult(result);
        }
    }

    @Override
    public final Object then(Task task) {
        RequestTracker raw = (RequestTracker) first;
        String key = (String) second;
        // The key is removed while holding the tracker's monitor, so the removal cannot interleave
        // with other blocks synchronized on the same tracker; the task is returned unchanged so
        // its outcome passes through the continuation.
        synchronized (raw) {
            raw.pending.remove(key);
            return task;
        }
    }

    @Override
    public final void onComplete(Task task) {
        AppHelper handler = (AppHelper) first;
        String key = (String) second;
        // Only a successful fetch applies the app config read under the key. A failed task
        // leaves the config untouched.
        if (task.isSuccessful()) {
            // The value is read from the shared remote config instance at call time, not from the
            // task's result.
            AppHelper.parseConfig(FirebaseRemoteConfig.getInstance().getString(key));
        }
    }

    @Override
    public final void setSlaveFile(File file) {
        FetchTask.Slave slave = (FetchTask.Slave) first;
        FetchSource owner = (FetchSource) second;
        // Both checks throw before any field is touched, so a null slave or file leaves no partial
        // state.
        Intrinsics.checkNotNull(slave, "$slave");
        Intrinsics.checkNotNull(file, "file");
        // source and file are written before onReady runs, so the callback sees both; with no
        // onReady set the values are only stored.
        slave.source = owner;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The activity is cast to the waterfalls list activity type, so calling this with any
        // other activity fails with a ClassCastException.
        d.jr(
                (com.applovin.impl.mediation.debugger.b.a.a) first,
                (com.applovin.impl.sdk.o) second,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity
        );
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer callback) {
        // Each branch starts its work and returns a label string naming the operation; the
        // completer passed in is what that work later completes.
        switch (tag) {
            case 1:
                CameraHost owner = (CameraHost) first;
                Context context = (Context) second;
                Executor executor = owner.executor;
                // The start time is taken before queuing, so InitTask receives the moment
                // initialization was requested rather than when the executor ran it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Initialization runs on the host's own executor, which is also handed to the
                // task.
                executor.execute(new InitTask(owner, context, executor, callback, elapsedRealtime));
                return "CameraX initInternal";
            case 2:
                // value is never changed from 0 in this method, so every option value written
                // below is 0.
                var value = 0;
                androidx.camera.core.ImageCapture camera = (androidx.camera.core.ImageCapture) first;
                androidx.camera.core.ImageCapture.ImageCaptureRequest imageRequest = (androidx.camera.core.ImageCapture.ImageCaptureRequest) second;
                // The image listener is installed before any request is built, so images from the
                // submitted requests reach the completer through CompleterTask.
                camera.imageReader.setOnImageAvailableListener(new CompleterTask(callback, 1), CameraExecutors.directExecutor());
                camera.lockFlashMode();
                CameraLog.debug("ImageCapture");
                ArrayList captureList = new ArrayList<>();
                PendingResult result;
                // Every validation failure breaks out of this block with a failed future, so the
                // callbacks below are attached whether the capture was submitted or rejected.
                l1:
                {
                    LiveSingle bundle;
                    String tagBundleKey;
                    if (camera.processingImageReader != null) {
                        IllegalArgumentException e;
                        // With a processing reader, up to maxCaptureStages stages are allowed;
                        // e.g. 3 stages pass with a processor and a maximum of 4, but fail with a
                        // maximum of 2.
                        bundle = camera.getCaptureBundle(Bundles.single());
                        List<CaptureStep> stages = ((Bundles.DefaultBundle) bundle).stages;
                        if (stages == null) {
                            e = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            result = new ImmediateFutures.Failed<>(e);
                            break l1;
                        }
                        // More than one stage needs a processor. Independently, the stage count
                        // may never exceed camera.maxCaptureStages.
                        if (camera.captureProcessor == null && stages.size() > 1) {
                            e = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            result = new ImmediateFutures.Failed<>(e);
                            break l1;
                        }
                        if (stages.size() > camera.maxCaptureStages) {
                            e = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            result = new ImmediateFutures.Failed<>(e);
                            break l1;
                        }
                        // The bundle and error callback are installed only after all three checks
                        // pass; the two callback fields are written under the reader's lock so
                        // they change together.
                        camera.processingImageReader.setCaptureBundle(bundle);
                        ProcessingImageReader reader = camera.processingImageReader;
                        MainExecutor exec = CameraExecutors.mainExecutor();
                        RequestTask handler = new RequestTask(imageRequest, 7);
                        synchronized (reader.lock) {
                            reader.errorCallbackExecutor = exec;
                            reader.onProcessingErrorCallback = handler;
                        }
                        tagBundleKey = camera.processingImageReader.tagBundleKey;
                    } else {
                        bundle = camera.getCaptureBundle(Bundles.single());
                        List<CaptureStep> stages = ((Bundles.DefaultBundle) bundle).stages;
                        if (stages == null) {
                            IllegalArgumentException e;
                            e = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            result = new ImmediateFutures.Failed<>(e);
                            break l1;
                        }
                        // Without a processor only a single stage is accepted, and no tag bundle
                        // key is attached to the requests.
                        if (stages.size() > 1) {
                            IllegalArgumentException e;
                            e = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            result = new ImmediateFutures.Failed<>(e);
                            break l1;
                        }
                        tagBundleKey = null;
                    }
                    // One capture configuration is built per stage, starting from the camera's
                    // base type and options; the stage's own options are added after the JPEG
                    // options.
                    for (CaptureStep stage : ((Bundles.DefaultBundle) bundle).stages) {
                        BaseBinding.Builder builder = new BaseBinding.Builder();
                        BaseBinding baseBinding = camera.captureConfig;
                        builder.type = baseBinding.type;
                        builder.addOptions(baseBinding.options);
                        builder.addAllCallbacks(Collections.unmodifiableList(camera.sessionConfigBuilder.singleCameraCaptureCallbacks));
                        WheelBaseBinding wheel = camera.deferrableSurface;
                        builder.surfaces.add(wheel);
                        // This block runs only for JPEG output; DEFAULT_OPTION is written only
                        // when no ImageQuirk is registered, while IMAGE_OPTION is written for
                        // every JPEG stage.
                        if (camera.getImageFormat() == ImageFormat.JPEG) {
                            androidx.camera.core.ImageCapture.EXIF_ROTATION_AVAILABILITY.getClass();
                            int i;
                            // i ends as 1 exactly when the quirk lookup returns null.
                            if ((ImageQuirk) DeviceQuirks.QUIRKS.get(ImageQuirk.class) != null) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                            if (i != 0) {
                                ItemStore key = BaseBinding.DEFAULT_OPTION;
                                imageRequest.getClass();
                                value = 0;
                                builder.options.put(key, value);
                            }
                            ItemStore key = BaseBinding.IMAGE_OPTION;
                            imageRequest.getClass();
                            builder.options.put(key, value);
                        }
                        builder.addOptions(stage.getBinding().options);
                        // The tag is written only when the processor branch supplied a tag bundle key.
                        if (tagBundleKey != null) {
                            builder.tagBundle.values.put(tagBundleKey, stage.getId());
                        }
                        // The metadata-matching callback is added last, after the session's
                        // single-camera callbacks copied at the start of the loop.
                        builder.addCallback(camera.metadataMatchingCaptureCallback);
                        captureList.add(builder.build());
                    }
                    // Submission happens only when every stage was built without a validation
                    // failure; the returned future becomes the result that the callbacks below
                    // observe.
                    result = camera.submitStillCaptureRequest(captureList);
                }
                // The picture callback runs on the camera executor and receives both the camera
                // and the completer, whichever way result ends.
                FutureCallbacks.addCallback(result, new TakePictureFutureCallback(camera, callback), camera.executor);
                MergedRunnable task = new MergedRunnable(result, 7);
                MainExecutor exec = CameraExecutors.mainExecutor();
                // Cancelling the completer's future reaches the capture result through the task.
                callback.addCancellationListener(task, exec);
                return "takePictureInternal";
            default:
                final Surface surface;
                // Here first holds the texture view implementation and second the surface to hand
                // over.
                androidx.camera.view.TextureViewImplementation view = (androidx.camera.view.TextureViewImplementation) first;
                surface = (Surface) second;
                view.getClass();
                CameraLog.debug("TextureViewImpl");
                // The surface is handed over with results delivered on the main executor, and the
                // callback is completed through MergedListener.
                view.surfaceRequest.provideSurface(surface, CameraExecutors.mainExecutor(), new MergedListener(callback, 2));
                // The label embeds the string forms of the request and surface, e.g.
                // provideSurface[request=R surface=S].
                return "provideSurface[request=" + view.surfaceRequest + " surface=" + surface + "]";
        }
    }
}
