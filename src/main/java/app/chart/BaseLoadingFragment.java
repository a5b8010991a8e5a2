/*
 * Runs a loading flow for its subclasses. A prompt dialog's confirm button launches a notification
 * permission request. A loading-animation dialog logs analytics when it is ready and starts an ad
 * slot when it is dismissed. A main-thread handler message ends the loading state. Subclasses call
 * showResultDialog to open the animation, finishLoading once work completes, and showDialog for
 * the prompt, whose dismissal calls back into onDialogDismissed. finishLoading measures elapsed
 * time from the view model's lastRefreshMillis, and the paused flag follows onPause and onResume.
 */
package app.chart;

import com.health.app.obvalin.R;
import alert.CallbackHandler;
import app.base.BaseFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;

import types.ActionKind;
import action.ActionType;
import app.permission.PermissionContract;
import app.ads.AdFragmentSlot;
import app.ads.ValidatedSession;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import kotlin.ResultKt;
import app.dialog.LoadingAnimationDialog;
import app.dialog.PromptDialog;
import strings.StringDecoder;
import util.ChartUtils;
import app.health.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class BaseLoadingFragment<V extends ViewDataBinding, VM extends HomeViewModel> extends BaseFragment<V, VM> {
    public static final int initialState = 0;
    public LoadingAnimationDialog loadingDialog;
    public ValidatedSession helper;
    public AdFragmentSlot callback;
    public PromptDialog countdownDialog;
    /** While the page is not in front, a loaded native ad waits in helper (shown again in onResume). */
    public boolean paused;
    /**
     * What-code sent to handler when loading should end. finishLoading removes pending messages
     * with this code before sending a new one, so repeated calls leave at most one queued.
     */
    public final int dismissMessage;
    /**
     * Bound to the main looper, so its callback runs on the UI thread whichever thread sends the
     * message.
     */
    public final Handler handler;
    public final ActivityResultLauncher<ActionType> resultLauncher;

    public BaseLoadingFragment(Class cls, int i) {
        super(cls, i);
        this.dismissMessage = 1911;
        this.handler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 2));
        // AndroidX requires result launchers to be registered before the fragment is created, and
        // registering later throws IllegalStateException; registering in the constructor meets
        // that rule.
        this.resultLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());
    }

    /**
     * Opens a prompt dialog that carries the given int as its argument. Confirming launches the
     * notification permission request through resultLauncher, and dismissing hands control to the
     * subclass's onDialogDismissed. Each call replaces the reference in countdownDialog.
     */
    public final void showDialog(int i) {
        PromptDialog.Lock lock = PromptDialog.lock;
        PromptDialog.PromptDismissListener listener = new PromptDialog.PromptDismissListener() {

            @Override
            public final void onConfirm() {
                BaseLoadingFragment.this.resultLauncher.launch(ActionType.NOTIFICATION);
            }

            @Override
            public final void onDismiss() {
                BaseLoadingFragment.this.onDialogDismissed();
            }
        };
        lock.getClass();
        PromptDialog promptDialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), i);
        promptDialog.setArguments(bundle);
        promptDialog.listener = listener;
        this.countdownDialog = promptDialog;
        boolean z = true;
        // show() is wrapped so that a failure, such as showing after the fragment's state was
        // saved, is printed instead of crashing; countdownDialog still holds the new dialog.
        try {
            if (promptDialog.isAdded()) {
                z = false;
            }
            if (z) {
                promptDialog.show(getChildFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks derive the same analytics event name from group and variant and log it with
     * the label chosen by actionKind's ordinal. Example: group 0, variant 1 picks the second name
     * of the first group. Any variant other than 0 or 1 gives a blank name in either group.
     */
    public final void showResultDialog(ActionKind actionKind, int group, int variant) {
        int i3;
        LoadingAnimationDialog.AnimationListener animationListener = new LoadingAnimationDialog.AnimationListener() {

            @Override
            public final void onDismissed() {
                String str;
                BaseLoadingFragment baseLoadingFragment = BaseLoadingFragment.this;
                ActionKind kind = actionKind;
                int i = group;
                int i2 = variant;
                baseLoadingFragment.getClass();
                if (i == 0) {
                    str = i2 == 0 ? StringDecoder.decode("") : i2 == 1 ? StringDecoder.decode("") : "";
                } else if (i2 == 0) {
                    str = StringDecoder.decode("");
                } else if (i2 == 1) {
                    str = StringDecoder.decode("");
                } else {
                    str = "";
                }
                String str2 = str;
                // Ordinals 0 to 3 map to LABEL_0 to LABEL_3. A kind with a higher ordinal logs
                // nothing, but the ad step below still runs.
                switch (kind.ordinal()) {
                    case 0:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_0);
                        break;
                    case 1:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_1);
                        break;
                    case 2:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_2);
                        break;
                    case 3:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_3);
                        break;
                }
                // After the animation closes, the ad slot is attached to the activity unless its
                // started flag is already set. If no slot has been assigned, matchResult stays
                // null and the ad-not-ready toast is shown instead.
                AdFragmentSlot adFragmentSlot = BaseLoadingFragment.this.callback;
                Unit matchResult = null;
                if (adFragmentSlot != null) {
                    if (!adFragmentSlot.started) {
                        adFragmentSlot.attach(requireActivity());
                    }
                    matchResult = Unit.INSTANCE;
                }
                if (matchResult == null) {
                    ChartUtils.showToast(R.string.ad_not_ready);
                }
            }

            @Override
            public final void onReady() {
                String str;
                BaseLoadingFragment baseLoadingFragment = BaseLoadingFragment.this;
                ActionKind kind = actionKind;
                int i = group;
                int i2 = variant;
                baseLoadingFragment.getClass();
                if (i == 0) {
                    str = i2 == 0 ? StringDecoder.decode("") : i2 == 1 ? StringDecoder.decode("") : "";
                } else if (i2 == 0) {
                    str = StringDecoder.decode("");
                } else if (i2 == 1) {
                    str = StringDecoder.decode("");
                } else {
                    str = "";
                }
                String str2 = str;
                // Unlike onDismissed, readiness only logs; every case returns, so no ad work
                // happens here.
                switch (kind.ordinal()) {
                    case 0:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_0);
                        return;
                    case 1:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_1);
                        return;
                    case 2:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_2);
                        return;
                    case 3:
                        EventLogger.logEvent(str2, EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_3);
                        return;
                    default:
                        return;
                }
            }
        };
        LoadingAnimationDialog.factory.getClass();
        HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
        // The page index configures the dialog, and finishLoading also uses it as the loading
        // window in seconds. 6 is the fallback when no view model is bound.
        if (homeViewModel != null) {
            i3 = homeViewModel.pageIndex;
        } else {
            i3 = 6;
        }
        LoadingAnimationDialog newInstance = LoadingAnimationDialog.Factory.newInstance(i3, StringDecoder.decode(""), animationListener);
        this.loadingDialog = newInstance;
        try {
            // The double negation reads as isAdded(). An instance that is already attached is
            // nulled out, so show() is skipped rather than adding it twice.
            if (!!newInstance.isAdded()) {
                newInstance = null;
            }
            if (newInstance != null) {
                newInstance.show(getChildFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onDialogDismissed();

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after super.onResume, so anything the base class does while resuming still sees
        // the page as paused.
        paused = false;
    }

    /**
     * Runs on the lifecycle scope, whose dispatcher is the main thread and whose jobs are
     * cancelled when the fragment's lifecycle is destroyed.
     */
    public final void finishLoading() {
        @DebugMetadata(c = "com.health.app.obvalin.view.fragment.UnlockFrag$finishLoading$1", f = "UnlockFrag.kt", l = {}, m = "invokeSuspend")
        final class FinishLoadingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                BaseLoadingFragment<V, VM> baseLoadingFragment = BaseLoadingFragment.this;
                HomeViewModel homeViewModel = baseLoadingFragment.viewModel;
                if (homeViewModel != null) {
                    long currentTimeMillis = System.currentTimeMillis() - homeViewModel.lastRefreshMillis;
                    // pageIndex is widened to long before multiplying, so the millisecond window
                    // cannot overflow int. Once the window has passed, nothing is sent. Example:
                    // pageIndex 6 gives 6000 ms, and at 7000 ms elapsed the block returns without
                    // a message.
                    if (currentTimeMillis >= ((long) homeViewModel.pageIndex) * 1000) {
                        return Unit.INSTANCE;
                    }
                    // Keep the loading state visible for at least two seconds
                    baseLoadingFragment.handler.removeMessages(baseLoadingFragment.dismissMessage);
                    int i2 = baseLoadingFragment.dismissMessage;
                    Handler handler = baseLoadingFragment.handler;
                    // Example: at 3000 ms elapsed the message goes out at once. At 500 ms it is
                    // delayed by 1500 ms, so it arrives two seconds after the stamp.
                    if (currentTimeMillis >= 2 * 1000) {
                        handler.sendEmptyMessage(i2);
                    } else {
                        handler.sendEmptyMessageDelayed(i2, (2 * 1000) - currentTimeMillis);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            public FinishLoadingBlock(Continuation<? super FinishLoadingBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FinishLoadingBlock((Continuation) continuation);
            }

            // create builds a fresh block for each start, and invoke runs it straight through,
            // since the body never suspends.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((FinishLoadingBlock) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishLoadingBlock(null));
    }
}
