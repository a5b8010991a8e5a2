/*
 * Serves the native side's file commands with one plain HttpURLConnection exchange each. checkFile
 * streams the response into the named file, readFile keeps the body in memory, and writeFile first
 * sends content as the request body. All three return the status code as text paired with the kept
 * body.
 */
package ms.bd.o.monitor;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The file and HTTP commands where the host has no Retrofit: the same requests through
 * HttpURLConnection, without the native side's headers; the body goes to the file or is kept.
 */
final class FallbackFileHandler extends FileHandler {
    @Override
    public Object[] checkFile(String url, String fname, String logId) {
        return request(url, null, fname);
    }

    @Override
    public Object[] readFile(String url, String sauce, String logId) {
        return request(url, null, null);
    }

    @Override
    public Object[] writeFile(String url, byte[] content, String sauce, String logId) {
        return request(url, content, null);
    }

    /**
     * A null content means no request body is sent; a null fname means the body is collected in
     * memory instead of written to a file.
     */
    private Object[] request(String url, byte[] content, String fname) {
        // Stays -1 when no status arrives, for example when the URL cannot be opened, so the
        // caller then gets "-1".
        int code = -1;
        byte[] answer = null;
        HttpURLConnection connection = null;
        InputStream source = null;
        OutputStream target = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (content != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(content);
            }
            code = connection.getResponseCode();
            // HttpURLConnection throws IOException here for an error status such as 404, after
            // code is already set, so such a reply returns its real status with a null body.
            source = connection.getInputStream();
            target = fname != null ? new FileOutputStream(fname) : new ByteArrayOutputStream();
            IOUtils.copy(source, target);
            // A file download leaves answer null; only the in-memory case returns bytes.
            if (target instanceof ByteArrayOutputStream) {
                answer = ((ByteArrayOutputStream) target).toByteArray();
            }
        } catch (IOException e) {
            answer = null;
        } finally {
            // Both streams close before the disconnect on success and on failure; closing target
            // finishes the file.
            closeQuietly(source);
            closeQuietly(target);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new Object[]{String.valueOf(code), answer};
    }
}
