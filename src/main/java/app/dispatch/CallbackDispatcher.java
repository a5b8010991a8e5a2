/*
 * Forwards callbacks from camera, task, storage, messaging and activity-result APIs to the object
 * held in target. The kind value fixed at construction picks the branch that each multi-purpose
 * method runs, so one class serves as many different callbacks. Every branch casts target to the
 * type it expects, so a target and kind that don't match fail with ClassCastException only when
 * the callback fires. Methods without a switch ignore kind. The longest path, onDownloaded, parses
 * a downloaded model file into named float tensors, renames them through a key mapping, builds a
 * model and then starts a rule-file download for each waiting handler.
 */
package app.dispatch;

import action.ActionResult;
import action.ActionType;
import app.chart.BMIFragment;
import app.chart.ChartFragment;
import app.health.viewmodel.ChartViewModel;
import app.tasks.MultiTaskRunner;
import app.tasks.OptionsClearer;
import app.widget2.DispatchRunnable;
import auth.TokenCallbackHolder;
import app.base.BaseFragment;
import cache.ConfigCache;
import cache.ConfigContainer;
import cache.ConfigStorage;
import camera.CaptureProcessorPipeline;
import camera.ControlErrors;
import capture.CaptureConfig;
import capture.MutableOptions;
import capture.OptionsBundle;
import com.health.app.obvalin.helper.AppHelper;
import strings.StringDecoder;
import download.FileCallback;
import errors.EntryFormatException;
import guard.SynchronizationGuard;
import loader.ConfigLoader;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import messaging.BindingQueue;
import messaging.RegistrationRpc;
import messaging.WakefulIntents;
import metrics.DroppedEvent;
import ml.Model;
import ml.ModelManager;
import ml.ModelParser;
import ml.Tensor;
import options.CaptureRequestOptions;
import runtime.TransportContext;
import safety.CrashGuard;
import scheduling.Rescheduler;
import scheduling.WorkInitializer;
import session.RepeatingStartWaiter;
import stats.CaptureCounter;
import store.EventStore;
import store.StoreTask;
import util.MessageBuilder;

import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.m.m;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Shared callback adapter: holds a target object plus a discriminator
 * (`kind`) selecting which behaviour each callback method forwards to.
 */
public final class CallbackDispatcher
        implements CallbackToFutureAdapter.Resolver,
                i.a,
                m.b.a,
                SynchronizationGuard.CriticalSection,
                com.facebook.login.g5a5H_2.CompletedListener,
                EventStore.CursorFunction,
                FileCallback,
                Continuation,
                OnCompleteListener,
                ActivityResultCallback<Object> {
    /**
     * Object each callback acts on; every method casts it without checking, so its runtime type
     * must match the branch that kind selects.
     */
    public final Object target;
    /**
     * Branch selector, fixed at construction; any value that no case matches falls to the default
     * branch of each switch, which then expects that branch's target type.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Cases 23, 24 and 27 are handled explicitly; every other kind takes the chart-fragment
        // default.
        switch (kind) {
            // Any result code other than OK, such as a cancel, leaves the fragment untouched.
            case 23: {
                BMIFragment fragment = (BMIFragment) target;
                ActivityResult activityResult = (ActivityResult) o;
                // -1 is Activity.RESULT_OK
                if (activityResult.getResultCode() == -1) {
                    fragment.loadRecordFromIntent(activityResult.getData());
                }
                return;
            }
            // A null or unsuccessful result still logs an event; only a non-null successful one
            // also refreshes the shared helper instance.
            case 24: {
                ActionResult result = (ActionResult) o;
                if (result != null && result.success) {
                    EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                    AppHelper.Holder.getInstance().refresh();
                } else {
                    EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                }
                return;
            }
            // Same handling as kind 24: log an event, and refresh the helper only when the result
            // is non-null and successful.
            case 27: {
                ActionResult result = (ActionResult) o;
                if (result != null && result.success) {
                    EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                    AppHelper.Holder.getInstance().refresh();
                } else {
                    EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                }
                return;
            }
            // Target must be a ChartFragment here; a null result or a null type ends the callback
            // without doing anything.
            default: {
                BaseFragment fragment = (ChartFragment) target;
                ActionResult result = (ActionResult) o;
                if (result != null) {
                    ActionType type = result.type;
                    if (type != null) {
                        // Branches depend on the declaration order of ActionType, so reordering
                        // its constants changes behaviour; ordinals other than 0, 1 and 2 are
                        // ignored.
                        int ordinal = type.ordinal();
                        if (ordinal == 0) {
                            if (result.success) {
                                // A fragment whose view model is not yet set skips the
                                // auto-measure start instead of throwing.
                                ChartViewModel viewModel = (ChartViewModel) fragment.viewModel;
                                if (viewModel != null) {
                                    viewModel.startAutoMeasure();
                                }
                            }
                        } else if (ordinal == 1 || ordinal == 2) {
                            if (result.success) {
                                EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                                AppHelper.Holder.getInstance().refresh();
                            } else {
                                EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer callback) {
        switch (kind) {
            // If focus control is inactive, the future fails immediately; otherwise one request
            // with the auto-exposure precapture trigger set to START is submitted, and
            // PrecaptureCallback completes the future from that request's outcome.
            case 0: {
                CapturePipeline.PrecaptureTask session = (CapturePipeline.PrecaptureTask) target;
                FocusControl camera = session.control.focusControl;
                if (!camera.active) {
                    callback.setException(new ControlErrors.OperationCanceledException("Camera is not active."));
                } else {
                    CaptureConfig.Builder builder = new CaptureConfig.Builder();
                    builder.templateType = camera.template;
                    // The request is sent on the repeating surface, so no extra output surface is
                    // needed for the trigger.
                    builder.useRepeatingSurface = true;
                    MutableOptions options = MutableOptions.create();
                    options.insertOption(
                            CaptureRequestOptions.createKey(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                            Integer.valueOf(
                                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START));
                    builder.addImplementationOptions(new CaptureRequestOptions(OptionsBundle.from(options)));
                    builder.addCaptureCallback(new PrecaptureCallback(callback));
                    camera.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                }
                // The triggered flag is set on both paths, including when the future already
                // failed because the camera was inactive.
                session.state.triggered = true;
                return "";
            }
            case 1: {
                // The torch control receives the completer and is responsible for completing it
                // once the torch is on.
                CapturePipeline.TorchTask session = (CapturePipeline.TorchTask) target;
                session.camera.torchControl.enableTorch(callback, true);
                return "TorchOn";
            }
            case 2: {
                // Stores the completer so the waiter can complete it later; the tag embeds the
                // waiter's toString.
                RepeatingStartWaiter state = (RepeatingStartWaiter) target;
                state.completer = callback;
                return "WaitForRepeatingRequestStart[" + state + "]";
            }
            case 3: {
                // Clearing runs on the clearer's executor through a kind-8 DispatchRunnable, which
                // receives both the clearer and the completer.
                OptionsClearer state = (OptionsClearer) target;
                state.executor.execute(new DispatchRunnable(8, state, callback));
                return "clearCaptureRequestOptions";
            }
            default: {
                // The completer is stored under closeLock so a thread closing the pipeline under
                // the same lock sees it.
                CaptureProcessorPipeline pipeline = (CaptureProcessorPipeline) target;
                synchronized (pipeline.closeLock) {
                    pipeline.closeCompleter = callback;
                    return "CaptureProcessorPipeline-close";
                }
            }
        }
    }

    /**
     * Only on API 26 and above are both counters reset to zero; on older versions this does
     * nothing. The two resets take the lock separately, so another thread can briefly see one
     * counter reset and the other not.
     */
    public final void onPreProcessRequest(androidx.camera.core.ImageCapture.ImageCaptureRequest request) {
        CaptureCounter counter = (CaptureCounter) target;
        androidx.camera.core.ImageCapture.zR_2 companion = androidx.camera.core.ImageCapture.Lvqc3_3;
        if (Build.VERSION.SDK_INT >= 26) {
            synchronized (counter.lock) {
                counter.captureCount = 0;
            }
            synchronized (counter.lock) {
                counter.failureCount = 0;
            }
        }
    }

    @Override
    public final void completed(Bundle bundle) {
        ((TokenCallbackHolder) target).handler.onCompleted(bundle);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m.H5KSG((m) target, display);
    }

    @Override
    public final void onDownloaded(File file) {
        List<ModelManager.TaskHandler> slaves = (List<ModelManager.TaskHandler>) target;
        // Model file layout: a little-endian int header length, a JSON header that maps
        // tensor names to shapes, then the float data of the tensors in sorted-name order.
        HashMap<String, Tensor> hashMap;
        // When CrashGuard has disabled the parser class, parsing is skipped and the model stays
        // null.
        if (!CrashGuard.isDisabled(ModelParser.class)) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the file size; the array is sized to it and readFully
                // reads exactly that many bytes.
                int available = fileInputStream.available();
                DataInputStream dataInputStream =
                        new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                hashMap = null;
                // Files shorter than 4 bytes cannot hold the header length and yield no tensors.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = headerBuffer.getInt();
                    // Tensor data starts right after the header; for example, a header length of
                    // 20 puts the first tensor at byte 24.
                    int offset = headerLength + 4;
                    // A negative header length, or one longer than the bytes left after the length
                    // field, rejects the file.
                    if (headerLength >= 0 && headerLength <= available - 4) {
                        JSONObject header =
                                new JSONObject(
                                        new String(
                                                bytes,
                                                4,
                                                headerLength,
                                                Charsets.UTF_8));
                        // The data carries no names, so sorting the keys reproduces the order in
                        // which tensor blocks follow the header.
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int index = 0;
                                index < length;
                                index += 1) {
                            keys[index] = names.getString(index);
                        }
                        StringDecoder.decode("");
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> tensors = new HashMap<>();
                        boolean complete = true;
                        for (int keyIndex = 0; keyIndex < length; keyIndex += 1) {
                            String key = keys[keyIndex];
                            if (key != null) {
                                JSONArray shapeArray = header.getJSONArray(key);
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                long elementCount = 1;
                                boolean validShape = true;
                                // The element count is the product of the extents; for example,
                                // shape [2, 3, 4] gives 24 floats, or 96 bytes. Once the count
                                // passes Integer.MAX_VALUE, further non-zero extents are skipped,
                                // so the long never overflows and the count still fails the size
                                // check, while a zero extent still drives it to 0.
                                for (int dimension = 0; dimension < rank; dimension += 1) {
                                    int extent = shapeArray.getInt(dimension);
                                    shape[dimension] = extent;
                                    if (extent < 0) {
                                        validShape = false;
                                    } else if (extent == 0 || elementCount <= Integer.MAX_VALUE) {
                                        elementCount *= extent;
                                    }
                                }
                                // A tensor with an invalid shape or running past the end of the file
                                // invalidates the whole model
                                if (!validShape || elementCount > (available - offset) / 4L) {
                                    complete = false;
                                    break;
                                }
                                // The cast and the multiplication cannot overflow, because the
                                // count is at most a quarter of the remaining bytes.
                                int size = (int) elementCount;
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                                tensors.put(key, tensor);
                                // Advancing offset by the bytes read lets the next sorted key read
                                // the block that follows.
                                offset = end;
                            }
                        }
                        // The map is kept only if every tensor was read; one bad tensor discards
                        // all of them.
                        if (complete) {
                            hashMap = tensors;
                        }
                    }
                }
            } catch (Exception unused) {
                // IO, JSON and buffer errors all yield a null map.
                hashMap = null;
            } catch (Throwable th) {
                // Throwables that are not Exceptions are reported to CrashGuard for the parser
                // class before the map is dropped.
                CrashGuard.handle(ModelParser.class, th);
                hashMap = null;
            }
        } else {
            hashMap = null;
        }
        HashMap<String, Tensor> hashMap2 = null;
        if (hashMap != null) {
            HashMap<String, Tensor> map3 = new HashMap<>();
            HashMap<String, String> mappings;
            // Reading the mapping is guarded by CrashGuard for the Model class; when the mapping
            // is unavailable, keys keep their file names.
            if (!CrashGuard.isDisabled(Model.class)) {
                try {
                    mappings =
                            Model.keyMapping;
                } catch (Throwable th) {
                    CrashGuard.handle(Model.class, th);
                    mappings = null;
                }
            } else {
                mappings = null;
            }
            hashMap2 = map3;
            for (Map.Entry<String, Tensor> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                // Keys missing from the mapping are kept as they are, but a key mapped to null
                // aborts the whole model. If two keys map to the same name, the one iterated later
                // overwrites the earlier.
                if (mappings != null && mappings.containsKey(entry.getKey())) {
                    key = mappings.get(entry.getKey());
                    if (key == null) {
                        hashMap2 = null;
                        break;
                    }
                }
                map3.put(key, entry.getValue());
            }
        }
        Model model;
        if (hashMap2 != null) {
            // An exception from the Model constructor drops the model, so no rule downloads start.
            try {
                model = new Model(hashMap2);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Each handler downloads its rule asset under a name built from its use case, a '_'
            // and its version id with "_rule"; a kind-9 MultiTaskRunner receives the handler and
            // the parsed model.
            for (ModelManager.TaskHandler rule : slaves) {
                String ruleFileName = MessageBuilder.appendValueThenText(
                        new StringBuilder().append(rule.useCase).append('_'), rule.versionId, "_rule");
                ModelManager.TaskHandler.Companion.download(
                        rule.assetUri, ruleFileName, new MultiTaskRunner(9, rule, model));
            }
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 17: {
                // Mirrors the task's outcome onto the source. The try-set calls make a source that
                // is already complete ignore the outcome. A failed task with no exception makes
                // requireNonNull throw.
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    completionSource.trySetException(exception);
                }
                return null;
            }
            case 18: {
                RegistrationRpc instance = (RegistrationRpc) target;
                instance.getClass();
                // getResult(IOException.class) rethrows an IOException from the task unchanged
                // rather than wrapping it.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                // Order of checks: a null bundle means SERVICE_NOT_AVAILABLE; registration_id
                // wins; otherwise the unregistered value is returned; otherwise "RST" maps to
                // INSTANCE_ID_RESET, another error string is thrown as the message, and no error
                // at all gives SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String registrationId = bundle.getString("registration_id");
                if (registrationId == null) {
                    String unregistered = bundle.getString("unregistered");
                    if (unregistered == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        bundle.toString();
                        new Throwable();
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    registrationId = unregistered;
                }
                return registrationId;
            }
            default: {
                // On success, the cached task is replaced by a completed null task and the stored
                // file is deleted, each under its own lock, before entries go to the listener; a
                // failed task clears nothing.
                ConfigLoader configLoader = (ConfigLoader) target;
                configLoader.getClass();
                boolean isSuccessful = task.isSuccessful();
                if (isSuccessful) {
                    ConfigCache configCache = configLoader.cache;
                    synchronized (configCache) {
                        configCache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage storage = configCache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    if (task.getResult() != null) {
                        JSONArray entries = ((ConfigContainer) task.getResult()).entries;
                        if (configLoader.listener != null) {
                            try {
                                // A parse failure skips the listener but does not change the
                                // returned success value.
                                ArrayList jsonArrayToLoadedFilesList =
                                        ConfigLoader.parseEntries(entries);
                                configLoader.listener.onLoaded(jsonArrayToLoadedFilesList);
                            } catch (JSONException | EntryFormatException e) {
                            }
                        }
                    }
                }
                // The result is only whether the task succeeded, boxed as a Boolean.
                return Boolean.valueOf(isSuccessful);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each cursor row gives the count in column 0 and the name in column 1, and the row is
        // recorded as dropped for MESSAGE_TOO_OLD.
        EventStore helper = (EventStore) target;
        Cursor result = (Cursor) obj;
        helper.getClass();
        while (result.moveToNext()) {
            int count = result.getInt(0);
            String name = result.getString(1);
            helper.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 10:
                return ((StoreTask) target).perform();
            case 11:
                ((WorkInitializer) target).scheduler.scheduleAll();
                return null;
            default: {
                Rescheduler pendingBatches = (Rescheduler) target;
                for (TransportContext batch : pendingBatches.eventStore.loadActiveContexts()) {
                    pendingBatches.workScheduler.schedule(batch, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(i outputBuffer) {
        ((d_2) target).a((k_2) outputBuffer);
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 19:
                // Completes the wakeful handling for the intent held as target.
                WakefulIntents.complete((Intent) target);
                return;
            case 20: {
                BindingQueue.Request repeat = (BindingQueue.Request) target;
                // The request's completion resolves with null; if it was already set, trySetResult
                // leaves it unchanged.
                repeat.completion.trySetResult(null);
                return;
            }
            default:
                ((ScheduledFuture<?>) target).cancel(false);
                return;
        }
    }
}
