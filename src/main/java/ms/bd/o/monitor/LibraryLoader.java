package ms.bd.o.monitor;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Loads the SDK's native library: as the system installed it, else taken out of the APK for one of
 * the device's ABIs into the app's own folder and loaded from there.
 */
public final class LibraryLoader {
    private final ResourceExtractor.Callback extractor;

    public LibraryLoader(ResourceExtractor.Callback extractor) {
        this.extractor = extractor;
    }

    public void loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return;
        } catch (UnsatisfiedLinkError notInstalled) {
            // taken out of the APK below
        }
        String fileName = System.mapLibraryName(name);
        File file = new File(context.getDir("lib", Context.MODE_PRIVATE), fileName);
        extractor.extractEntry(context, Build.SUPPORTED_ABIS, fileName, file, this);
        System.load(file.getAbsolutePath());
    }
}
