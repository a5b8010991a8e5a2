/*
 * Coroutine body that loads the note list for BPNoteViewModel. It runs LoadDatabaseDataJob on the
 * IO dispatcher. When that finishes, it stores the returned list in the model's notes field and
 * publishes a mutable copy through notesLiveData. The body is a suspend state machine driven by
 * label, and create builds a fresh instance for each launch, so separate runs never share label.
 */
package app.health.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import strings.StringDecoder;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPNoteModel$loadData$1", f = "BPNoteModel.kt", l = {33}, m = "invokeSuspend")
public final class BPNoteLoadDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final /* synthetic */ BPNoteViewModel model;

    public BPNoteLoadDataJob(BPNoteViewModel noteViewModel, Continuation<? super BPNoteLoadDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.model = noteViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BPNoteLoadDataJob(this.model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BPNoteLoadDataJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 means first entry and 1 means resumed after withContext; any other value throws
        // IllegalStateException.
        int state = label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(result);
            BPNoteViewModel viewModel = model;
            // label becomes 1 before withContext is called, so that when the suspended call
            // resumes it lands in the state-1 branch with the list as result.
            label = 1;
            viewModel.getClass();
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadDatabaseDataJob(null), this);
            // If withContext suspended, the marker is returned and invokeSuspend is called again
            // later with the loaded list.
            if (result == suspended) {
                return suspended;
            }
        }
        BPNoteViewModel noteModel = model;
        List list = (List) result;
        noteModel.notes = list;
        // A copy made by toMutableList is published, so edits to the LiveData list leave notes
        // untouched; setValue needs the main thread, so this job has to be launched there.
        noteModel.notesLiveData.setValue(CollectionsKt.toMutableList((Collection) list));
        return Unit.INSTANCE;
    }
}
