/*
 * Launches the app the way a launcher would, follows any chain of activities it starts to the last
 * one, then dumps that screen's view tree and draws it to a PNG. The launcher intent is resolved
 * through the PackageManager, and the first match is built and set up with Robolectric. The main
 * looper is then advanced in 100 ms slices for the configured time. Each activity the current
 * screen started is built in turn and given the same time, until one starts nothing more. If
 * building any screen throws, report prints the exception chain filtered to app frames and the
 * exception is rethrown.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens the manifest's launcher activity as Android's launcher would,
 * lets it run for -Dstart.seconds (3 by default), prints each visible view (class, id name, text)
 * and saves a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setPackage restricts the lookup to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // Only the first match is used when the manifest declares several launcher activities.
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        // NEW_TASK matches how a launcher, starting from outside any activity, opens the app.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity;
        try {
            // setup takes the activity through create, start, post-create, resume and making it
            // visible.
            activity = Robolectric.buildActivity(cls, launch).setup().get();
        } catch (RuntimeException stopped) {
            report(name, stopped);
            throw stopped;
        }
        // Long.getLong returns the default of 3 when the property is unset or not a number.
        long seconds = Long.getLong("start.seconds", 3);
        // Advancing in 100 ms steps runs delayed posts in time order; 3 seconds makes 30 steps,
        // and a value of 0 or less runs none.
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity shown = activity;
        // Robolectric records the intents an activity starts instead of launching them, so each
        // one is taken from the current screen's shadow and built by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            try {
                shown = Robolectric.buildActivity(nextCls, next).setup().get();
            } catch (RuntimeException stopped) {
                report(next.getComponent().getClassName(), stopped);
                throw stopped;
            }
            // Later screens get the whole time in one idle call rather than in 100 ms slices.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            next = shadowOf(shown).getNextStartedActivity();
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        print(decor, 0);
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        // Math.max(1, ...) guards against a decor view that was never laid out, because
        // createBitmap refuses a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // The class runs in NATIVE graphics mode, so drawing writes real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Says where a screen stopped: the exception and the app's own frames that led to it. */
    private static void report(String screen, Throwable stopped) {
        System.out.println("stopped: " + screen);
        // Follows getCause down the chain, printing each throwable with its own filtered frames.
        for (Throwable t = stopped; t != null; t = t.getCause()) {
            System.out.println("  " + t);
            for (StackTraceElement frame : t.getStackTrace()) {
                String at = frame.getClassName();
                // The "android" prefix also drops androidx frames, and "java" also drops javax
                // frames.
                if (!at.startsWith("android") && !at.startsWith("java") && !at.startsWith("org.robolectric")
                        && !at.startsWith("jdk") && !at.startsWith("kotlin") && !at.startsWith("sun")) {
                    System.out.println("    at " + frame);
                }
            }
        }
    }

    private static void print(View view, int depth) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Two spaces of indent per level of depth.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that come from no resource, such as generated
            // ones, and the id is then printed in hex instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // An empty text is left out of the line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
