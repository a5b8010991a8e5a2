/*
 * Coroutine body that saves a note screen's data. It bulk-inserts the model's note buffer, then
 * updates or inserts each label by id, and finally closes the screen. It has no suspension points,
 * so the whole save runs on the dispatcher it was launched on.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.Label;

import java.util.List;

@DebugMetadata(c = "com.health.app.goodmate.viewmodel.BPNoteModel$saveNoteData$1", f = "BPNoteModel.kt", l = {}, m = "invokeSuspend")
public final class SaveNoteDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BPNoteViewModel note;
    public final List<Label> items;

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Notes are written before labels, so if a label write throws, the notes are already
        // stored and closeScreen is not reached.
        UserDataSyncManager.Companion.getInstance().notes.dao.insertAll(this.note.noteBuffer);
        Iterable iterable = this.items;
        // A null label list skips the loop, so only the notes are saved.
        if (iterable != null) {
            for (Label label : (Iterable<Label>) iterable) {
                // Existing labels are updated, new ones inserted
                if (UserDataSyncManager.Companion.getInstance().notes.dao.findById(label.id) != null) {
                    UserDataSyncManager.Companion.getInstance().notes.dao.update(label);
                } else {
                    UserDataSyncManager.Companion.getInstance().notes.dao.insert(label);
                }
            }
        }
        this.note.closeScreen(null);
        return Unit.INSTANCE;
    }

    public SaveNoteDataLambda(BPNoteViewModel bpNoteModel, List<Label> list, Continuation<? super SaveNoteDataLambda> continuation) {
        super(2, (Continuation) continuation);
        this.note = bpNoteModel;
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveNoteDataLambda(this.note, this.items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNoteDataLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
