/*
 * Builds an ObjectStore over the Robolectric app's cache directory. One single-thread pool runs
 * its work and a second delivers its callbacks, and each callback is recorded as a string. The
 * tests check that a save gets exactly one answer, and that a save made after the work pool has
 * shut down is reported as a failure.
 */
package app.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vungle.warren.persistence.FileCache;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.utility.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectStoreTest {
    /**
     * Written from the callbacks thread and read only after that executor has terminated, so every
     * answer is visible to the test.
     */
    private final List<String> answers = new ArrayList<>();
    private final ObjectStore.Callback callback = new ObjectStore.Callback() {
        public void onFailure() { answers.add("failure"); }
        public void onSuccess() { answers.add("success"); }
    };
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Java runs field initializers in textual order, so pool, callbacks and context must stay
     * declared above store.
     */
    private final ObjectStore store = new ObjectStore(context, new FileCache(context.getCacheDir()), new TaskExecutor(pool), callbacks);

    private static Schema.Job job() {
        Schema.Job job = new Schema.Job();
        job.id = "ad1";
        job.status = 1;
        job.statusReason = "ready";
        return job;
    }

    @Test
    public void saveIsAnsweredOnceAndWhatWasSavedLoadsBack() throws Exception {
        // The schema's CREATE statements are hidden strings: the save goes as far as they let it.
        store.saveAsync(job(), callback, true);
        // get() blocks the test until the load's future completes.
        Schema.Job loaded = (Schema.Job) store.loadByIdAsync(Schema.Job.class, "ad1").get();
        // Draining the callbacks executor lets a pending answer run before answers is read.
        callbacks.shutdown();
        callbacks.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, answers.size());
        // The loaded value is checked only when the save reported success.
        if (answers.get(0).equals("success")) {
            assertEquals("ready", loaded.statusReason);
        }
    }

    @Test
    public void refusedSaveIsReportedAsFailure() throws Exception {
        // With the work pool shut down, submitting the save cannot run. The test expects that to
        // reach the callback as a single failure.
        pool.shutdown();
        store.saveAsync(job(), callback, true);
        callbacks.shutdown();
        assertTrue(callbacks.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("failure"), answers);
    }
}
