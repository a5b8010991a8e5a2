/*
 * Reads one string value from Firebase Remote Config and passes it to AppHelper.parseConfig, as a
 * coroutine body that returns Unit when it finishes. create copies the captured AppHelper into a
 * fresh instance, and invoke runs that instance straight away.
 */
package app.obvalin.chart;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.health.app.obvalin.helper.AppHelper;

import strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.AdManager$pullAppConfig$1$1", f = "AdManager.kt", l = {}, m = "invokeSuspend")
public final class PullAppConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppHelper owner;

    public PullAppConfig(AppHelper owner, Continuation<? super PullAppConfig> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PullAppConfig(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PullAppConfig) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getString returns the value currently active in the Remote Config instance for the key;
        // no fetch or activation happens in this code.
        AppHelper.parseConfig(FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode("")));
        return Unit.INSTANCE;
    }
}
