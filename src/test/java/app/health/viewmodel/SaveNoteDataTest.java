/*
 * Runs BPNoteViewModel's save coroutine for one new label against EmptyDatabases, which records
 * each DAO call by name. It expects both a lookup by id and an insert, followed by a result event
 * that finishes the screen. install swaps those databases in for the test, and the @After method
 * restores them even when the test fails.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertTrue;

import app.model.Label;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.EmptyDatabases;

/** A view model's save job reaches its DAO through the service locator. */
@RunWith(RobolectricTestRunner.class)
public class SaveNoteDataTest {
    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    @Test
    public void aNewLabelIsInsertedAndTheScreenCloses() throws Exception {
        EmptyDatabases.install();
        BPNoteViewModel model = new BPNoteViewModel();
        Label label = new Label(7L, "after coffee", 0, false, 0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SaveNoteDataLambda(model, Collections.singletonList(label), null).invoke(scope, continuation));
        assertTrue(EmptyDatabases.calls.contains("PageDao.findById"));
        assertTrue(EmptyDatabases.calls.contains("PageDao.insert"));
        // finish on the result event asks the screen to close after the save.
        assertTrue(model.resultEvent.getValue().finish);
    }
}
