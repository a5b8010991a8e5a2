/*
 * Wires the handlers into CallDispatcher and offers a recursive asset copier. registerHandlers
 * binds codes 0x10001 to 0x10007 to one handler each, binds 0x30001 to 0x30003 to one shared
 * FileHandler, and binds 0x20001 and 0x20002 to one shared MonitorHandler. A RuntimeSupport check
 * picks the implementation for the file handler and the monitor handler. The monitor handler is
 * also stored with MonitorHandler.setInstance so ApiTimer can reach it.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import org.apache.commons.io.IOUtils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class MonitorBootstrap {
    public static void registerHandlers() {
        CallDispatcher.register(0x10001, new VersionNameHandler());
        CallDispatcher.register(0x10002, new SystemPropertyHandler());
        CallDispatcher.register(0x10003, new ThreadInfoHandler());
        CallDispatcher.register(0x10004, new FlagCheckHandler());
        CallDispatcher.register(0x10005, new AssetExtractHandler());
        CallDispatcher.register(0x10006, new ApkMetaHandler());
        CallDispatcher.register(0x10007, new ProcessInfoHandler());
        FileHandler fileHandler;
        // HttpApi is chosen when isFallbackSupported returns true, and FallbackFileHandler
        // otherwise; the one instance then serves all three file codes.
        if (RuntimeSupport.isFallbackSupported()) {
            fileHandler = new HttpApi();
        } else {
            fileHandler = new FallbackFileHandler();
        }
        CallDispatcher.register(0x30001, fileHandler);
        CallDispatcher.register(0x30002, fileHandler);
        CallDispatcher.register(0x30003, fileHandler);
        MonitorHandler monitorHandler;
        if (RuntimeSupport.isRuntimeSupported()) {
            monitorHandler = new SdkMonitorHandler();
        } else {
            monitorHandler = new FallbackMonitorHandler();
        }
        // This must run before ApiTimer is used, because reportApi and reportSlaResult read
        // getInstance and silently return when it is null.
        MonitorHandler.setInstance(monitorHandler);
        CallDispatcher.register(0x20001, monitorHandler);
        CallDispatcher.register(0x20002, monitorHandler);
    }

    public static boolean copyAssets(Context paramContext, String paramString1, String paramString2) {
        return copyAssetDir(paramContext, paramString1, paramString2);
    }

    /**
     * Copies an asset path to a file path, recursing into children. AssetManager.list returns an
     * empty array for a plain file, which is streamed to the target. A non-empty list makes the
     * target a directory, and each child path is built by joining the parent, a NativeBridge
     * string and the child name. The result is true once the walk finishes, even though child
     * results are ignored, and any exception gives false.
     */
    private static boolean copyAssetDir(Context paramContext, String paramString1, String paramString2) {
        try {
            String[] arrayOfString = paramContext.getAssets().list(paramString1);
            if (arrayOfString.length <= 0) {
                // an asset without children is a file: copy it
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = paramContext.getAssets().open(paramString1);
                    out = new FileOutputStream(paramString2);
                    IOUtils.copy(in, out);
                    return true;
                } finally {
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(out);
                }
            }
            new File(paramString2).mkdirs();
            for (String str : arrayOfString) {
                copyAssetDir(paramContext,
                        paramString1 + (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""),
                                new byte[]{}) + str,
                        paramString2 + (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""),
                                new byte[]{}) + str);
            }
            return true;
        } catch (Exception ex) {
            String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""),
                    new byte[]{});
        }
        return false;
    }
}
