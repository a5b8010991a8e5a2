package ms.bd.o.monitor;

import android.content.Context;

import java.io.File;

/** Takes a native library out of the APK when the system did not install it. */
public final class ResourceExtractor {
    private ResourceExtractor() {
    }

    /** Copies the library built for one of the ABIs to the given file. */
    public interface Callback {
        void extractEntry(Context context, String[] libs, String resourceName, File toFile, LibraryLoader libLoader);
    }
}
