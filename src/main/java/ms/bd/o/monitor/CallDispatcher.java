/*
 * Routes numeric call ids between Java and native code. The invoke methods forward an id and its
 * arguments to NativeBridge.invokeNative, passing zeros or nulls for unused slots. register and
 * dispatch share a static SparseArray of CallHandler objects, so a call for an id reaches the
 * handler registered under it.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import android.util.SparseArray;

public final class CallDispatcher {

    public static Object invoke(int cid) {
        return NativeBridge.invokeNative(cid, 0, 0, null, null);
    }

    public static Object invokeWithLong(int cid, long arg) {
        return NativeBridge.invokeNative(cid, 0, arg, null, null);
    }

    public static Object invokeWithString(int cid, String arg) {
        return NativeBridge.invokeNative(cid, 0, 0, arg, null);
    }

    public static Object invokeFull(int cid, int tm, long handle,
                                    String clientID, Object extras) {
        return NativeBridge.invokeNative(cid, tm, handle, clientID, extras);
    }

    /**
     * Each id can be registered only once; a second registration throws, with a message formatted
     * from the existing handler, and the first handler stays in place.
     */
    public static void register(int cid, CallHandler hdl) {
        CallHandler old = handlers.get(cid);
        if (old != null) {
            throw new RuntimeException(
                    String.format((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                    new byte[]{}), old.toString()));
        }
        handlers.put(cid, hdl);
    }

    /**
     * An unregistered id throws. Any Throwable from the handler, checked or not, is wrapped in a
     * RuntimeException, so callers only ever see unchecked exceptions.
     */
    public static Object dispatch(int cid, int tm, long handle,
                                  String clientID, Object extras) {
        CallHandler hdl = handlers.get(cid);
        if (hdl == null) {
            throw new RuntimeException(String.format(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}), cid));
        }
        try {
            return hdl.handle(cid, tm, handle, clientID, extras);
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
    }

    public static abstract class CallHandler {
        /**
         * The default handle drops the id and delegates to handleSimple, so subclasses here
         * override only handleSimple.
         */
        public Object handle(int cid, int tm, long handle,
                             String clientID, Object extras) throws Throwable {
            return handleSimple(tm, handle, clientID, extras);
        }

        /**
         * Returns null unless a subclass overrides it.
         */
        public Object handleSimple(int tm, long handle,
                                   String clientID, Object extras) throws Throwable {
            return null;
        }
    }

    /**
     * Keyed by call id and shared by every register and dispatch call.
     */
    private static final SparseArray<CallHandler> handlers =
            new SparseArray<CallHandler>();
}
