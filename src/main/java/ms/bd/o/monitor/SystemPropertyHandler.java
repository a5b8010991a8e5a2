package ms.bd.o.monitor;

/** Command 0x10002: the value of the system property that the native side names. */
final class SystemPropertyHandler extends CallDispatcher.CallHandler {
    @Override
    public Object handleSimple(int tm, long handle, String clientID, Object extras) throws Throwable {
        return Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, clientID);
    }
}
