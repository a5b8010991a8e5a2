/*
 * Checks how NativeLibExtractor fails when a library is in neither the base APK nor a split. The
 * base APK path names a file that does not exist, and the only split is a real zip holding just
 * classes.dex. The returned failure text must end with the platform's file name for the library,
 * and the target file must not be created.
 */
package com.ralnevan.insight.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NativeLibExtractorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLibraryInNeitherTheApkNorItsSplitsIsNamedAndNotCopied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File split = folder.newFile("split.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(split))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
        }
        ApplicationInfo info = app.getApplicationInfo();
        // Both fields are changed on the app's own ApplicationInfo, which extractLibrary receives
        // through app.
        info.sourceDir = new File(folder.getRoot(), "missing-base.apk").getPath();
        info.splitSourceDirs = new String[]{split.getPath()};
        File target = new File(folder.getRoot(), "libs/crashdump.so");

        String failure = NativeLibExtractor.extractLibrary(app, "crashdump", target);

        // the last place looked was the split, by the library's file name
        assertTrue(failure, failure.endsWith(System.mapLibraryName("crashdump")));
        assertFalse(target.exists());
    }
}
