package app.obvalin.chart;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ValidatedSession;
import app.health.dao.RecordRepository;
import app.search.SearchEngine;

import callbacks.AdCallback;
import callbacks.AdListener;
import callbacks.ValidatedListener;
import callbacks.ViewAdListener;

import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model2.Event;
import model2.ItemViews;

import query.QueryExecutor;

/**
 * The app's ad manager (the folder's name misleads): loads a full-screen or native ad for a key,
 * puts a banner or a native ad into a container.
 * With the VIP code entered (AppHelper's config.enabled, as SearchEngine.isEnabled() reads it) no ad is loaded.
 */
public final class DataSyncManager {
    public static final DataSyncManager Companion = new DataSyncManager();

    /** Per key, whether its screen waits for an ad (set before a load, dropped once the ad was shown). */
    public final HashMap<String, Boolean> loading = new HashMap<>();

    public DataSyncManager getInstance() {
        return this;
    }

    public static final class Holder {
        public static DataSyncManager getInstance() {
            return Companion;
        }
    }

    /** May an ad be loaded for this key now: no VIP code, a placement for it, and the limiter lets it. */
    public final Object isLoaded(String key, Continuation<? super Boolean> continuation) {
        if (SearchEngine.isEnabled()) {
            return Boolean.FALSE;
        }
        List<Event> placements = RecordRepository.RepositoryAccess.getInstance().getEntries(key);
        if (placements.isEmpty()) {
            return Boolean.FALSE;
        }
        return QueryExecutor.execute(placements.get(0), continuation);
    }

    public final void setLoaded(String key, boolean waiting) {
        loading.put(key, waiting);
    }

    public final void remove(String key) {
        loading.remove(key);
    }

    /** Loads a full-screen ad for the key in the activity's scope; the listener hears each stage, then onUpdated. */
    public static void sync(DataSyncManager manager, FragmentActivity activity, String key, AdListener listener) {
        launch(activity, null, null, key, listener, 0);
    }

    /** Loads a native ad for the key; the listener gets the session (onAttached) to show through attach. */
    public static void sync(DataSyncManager manager, FragmentActivity activity, String key, ValidatedListener listener) {
        launch(activity, null, null, key, listener, 1);
    }

    /** Loads a banner for the key into the container while the lifecycle is at least created. */
    public static void bind(FragmentActivity activity, ViewGroup container, String key, ViewAdListener listener, Lifecycle lifecycle) {
        launch(activity, container, lifecycle, key, listener, 2);
    }

    private static void launch(FragmentActivity activity, ViewGroup container, Lifecycle lifecycle, String key, AdCallback listener, int form) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadJob(activity, container, lifecycle, key, listener, form, null));
    }

    /**
     * Shows a loaded native ad in the container: its views are made here and the session fills
     * them (ValidatedSession.handleResult). The callers all pass false as the last argument.
     */
    public static void attach(DataSyncManager manager, ValidatedSession session, LinearLayout container, boolean large) {
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView badge = new TextView(container.getContext());
        AppCompatImageView icon = new AppCompatImageView(container.getContext());
        FrameLayout iconContainer = new FrameLayout(container.getContext());
        TextView title = new TextView(container.getContext());
        TextView subtitle = new TextView(container.getContext());
        FrameLayout actionContainer = new FrameLayout(container.getContext());
        AppCompatButton action = new AppCompatButton(container.getContext());
        iconContainer.addView(icon);
        actionContainer.addView(action);
        layout.addView(badge);
        layout.addView(iconContainer);
        layout.addView(title);
        layout.addView(subtitle);
        layout.addView(actionContainer);
        container.removeAllViews();
        container.addView(layout);
        session.handleResult(new ItemViews(layout, badge, icon, iconContainer, title, subtitle, actionContainer, action));
    }

    /** One load through SearchEngine; its end reaches the listener as onUpdated(key, loaded). */
    static final class LoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
        final FragmentActivity activity;
        final ViewGroup container;
        final Lifecycle lifecycle;
        final String key;
        final AdCallback listener;
        final int form;
        int label;

        LoadJob(FragmentActivity activity, ViewGroup container, Lifecycle lifecycle, String key, AdCallback listener, int form,
                Continuation<? super LoadJob> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
            this.container = container;
            this.lifecycle = lifecycle;
            this.key = key;
            this.listener = listener;
            this.form = form;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadJob(activity, container, lifecycle, key, listener, form, (Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((LoadJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                SearchEngine engine = SearchEngine.getInstance();
                if (SearchEngine.isEnabled()) {
                    result = Boolean.FALSE;
                } else if (form == 0) {
                    result = SearchEngine.loadFragmentSlot(activity, lifecycle, engine, (AdListener) listener, key, this);
                } else if (form == 1) {
                    result = SearchEngine.loadValidatedSession(activity, lifecycle, engine, (ValidatedListener) listener, key, this);
                } else {
                    result = SearchEngine.loadBannerSlot(container, activity, lifecycle, engine, (ViewAdListener) listener, key, this);
                }
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            listener.onUpdated(key, (Boolean) result);
            return Unit.INSTANCE;
        }
    }
}
