/*
 * Routes three file-operation codes from the call dispatcher to abstract write, read and check
 * methods, but only after a permission check passes. handle first gets a permission name from
 * NativeBridge.invokeNative and asks the application context whether this process holds it. If it
 * does not, handle returns null; otherwise it unpacks the Object[] argument for the requested code
 * and delegates to the matching method. Unrecognised codes fall through to the CallHandler base,
 * and the closeQuietly helpers let subclasses close streams without an IOException escaping.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileHandler extends CallDispatcher.CallHandler {
    @Override
    public Object handle(int paramInt1, int paramInt2, long paramLong, String paramString,
                         Object paramAny) throws Throwable {
        // i is a granted flag: it ends as 1 only if every name in permissions passes
        // checkPermission, while a denial or a thrown exception leaves it 0.
        int i = 0;
        String[] permissions = new String[]{(String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{})};
        try {
            for (String localStr : permissions) {
                // checkPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted, so
                // any other value denies.
                if (AppContext.getContext().checkPermission(localStr, android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                    i = 0;
                    break;
                }
                i = 1;
            }
        } catch (Throwable ignored) {
            i = 0;
        }
        if (i == 0) {
            return null;
        }
        // 196609, 196610 and 196611 equal 0x30001, 0x30002 and 0x30003, the codes MonitorBootstrap
        // registers this handler under. Write expects paramAny as Object[]{byte[], String,
        // String}; read and check expect Object[]{String, String}; paramString always goes in as
        // the first argument.
        switch (paramInt1) {
            default:
                return super.handle(paramInt1, paramInt2, paramLong, paramString, paramAny);
            case 196609:
                Object[] obj = (Object[]) paramAny;
                return writeFile(paramString, (byte[]) obj[0], (String) obj[1], (String) obj[2]);
            case 196610:
                obj = (Object[]) paramAny;
                return readFile(paramString, (String) obj[0], (String) obj[1]);
            case 196611:
                obj = (Object[]) paramAny;
                return checkFile(paramString, (String) obj[0], (String) obj[1]);
        }
    }


    public void closeQuietly(InputStream paramInputStream) {
        if (paramInputStream != null)
            try {
                paramInputStream.close();
            } catch (IOException ex) {
                String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{});
            }
    }

    public void closeQuietly(OutputStream paramOutputStream) {
        if (paramOutputStream != null)
            try {
                paramOutputStream.close();
            } catch (IOException ex) {
                String message = (String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{});
            }
    }

    public abstract Object[] checkFile(String paramString1, String paramString2,
                                       String paramString3);

    public abstract Object[] readFile(String paramString1, String paramString2,
                                      String paramString3);

    public abstract Object[] writeFile(String paramString1, byte[] paramArrayOfByte,
                                       String paramString2, String paramString3);
}
