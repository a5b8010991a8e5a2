// Stand-in for the ad SDK's unzip helper: writes one zip entry's bytes to a file, and the error for an entry that would leave the target directory.
package utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UnzipUtility {
    public static final int BUFFER_SIZE = 8192;

    public static void writeFile(InputStream in, String path) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static final class ZipSecurityException extends IOException {
        public ZipSecurityException(String message) {
            super(message);
        }
    }
}
