// Stand-in for the Facebook SDK's file download callback (download.FileCallback in the code).
package download;

import java.io.File;

public interface FileCallback {
    void onDownloaded(File file);
}
