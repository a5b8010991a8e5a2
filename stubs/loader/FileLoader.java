// Stand-in for the Facebook SDK's file download listener (loader.FileLoader in the code).
package loader;

import java.io.File;

public final class FileLoader {
    public interface Listener {
        void setSlaveFile(File file);
    }
}
