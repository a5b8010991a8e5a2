/*
 * Takes the crash reporter through one cycle and prints each stage. After init, it waits for the
 * reporter's executor and the main looper so that start-up work finishes before the crash. After
 * the crash it prints the stored tree, then processes the stored crashes. It drains the executor
 * again and polls the server before printing the tree and every request received. The finally
 * block restores the original default handler and stops the server even if a step throws.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.upload.CrashCacheManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

/**
 * The crash reporter's example: starts the reporter against the loopback report server, throws an
 * uncaught exception on a thread, shows what was stored, processes the stored crashes into an
 * upload and prints what the server received.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReportServer server = new ReportServer(new JSONArray().put(new JSONObject().put("daily_limit", 5)));
        server.start();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Npth.init(app, new ApmConfig("example", server.getConfigUrl(), 0));
            // The printed class name shows which handler init installed as the default.
            System.out.println("default handler: " + Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
            drainWorker();
            shadowOf(Looper.getMainLooper()).idle();

            Thread worker = new Thread(() -> {
                throw new IllegalStateException("example crash on a worker thread");
            }, "example-worker");
            worker.start();
            // join returns only after the thread has terminated. The default handler runs on that
            // thread before it terminates, so the crash has been handled before the tree is
            // printed.
            worker.join();

            System.out.println("stored after the crash:");
            print(new File(app.getFilesDir(), "insight"), "  ");

            // true is passed to processCrashes. The executor is then drained once, and the server
            // is polled up to 50 times 100 ms apart, about 5 seconds at most.
            CrashCacheManager.getInstance().processCrashes(true);
            drainWorker();
            for (int i = 0; i < 50 && server.getReceived().isEmpty(); i++) {
                Thread.sleep(100);
            }
            System.out.println("stored after processing:");
            print(new File(app.getFilesDir(), "insight"), "  ");
            System.out.println("the server received " + server.getReceived().size() + " request(s):");
            for (ReportServer.Request request : server.getReceived()) {
                System.out.println("  " + request);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            server.stop();
        }
    }

    /**
     * Waits up to 10 seconds for a marker task posted to the reporter's executor to run. The await
     * result is ignored, so a timeout returns quietly.
     */
    private static void drainWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    /**
     * Prints a tree depth first, adding two spaces per level; listFiles may return null, which the
     * loop guards. A file prints its byte size and its text, cut at 600 characters with " ...".
     * Each continuation line gets the current indent plus four spaces.
     */
    private static void print(File file, String indent) throws Exception {
        if (file.isDirectory()) {
            System.out.println(indent + file.getName() + "/");
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                print(children[i], indent + "  ");
            }
        } else if (file.isFile()) {
            String text = new String(Files.readAllBytes(file.toPath()));
            System.out.println(indent + file.getName() + " (" + file.length() + " bytes): "
                    + (text.length() > 600 ? text.substring(0, 600) + " ..." : text).replace("\n", "\n" + indent + "    "));
        }
    }
}
