/*
 * Loads a class named by a NativeBridge string, creates an instance with its no-argument
 * constructor and calls a named declared method on it. When that method returns true, a
 * NativeBridge string is returned. Any failure while loading or invoking ends with a NativeBridge
 * call and a null result.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import java.lang.reflect.Method;

final class ReflectiveCheckHandler extends CallDispatcher.CallHandler {

    public ReflectiveCheckHandler() {}

    @Override
    public Object handleSimple(int tm, long handle,
                               String clientID, Object extras)
            throws Throwable {
        String answer = null;
        Class<?> obj = null;
        try {
            obj = Class.forName((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}));
        } catch (Throwable e) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            return null;
        }
        try {
            Method md = obj.getDeclaredMethod((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                    new byte[]{}));
            // setAccessible allows the declared method to be called even when it is not public.
            md.setAccessible(true);
            Object instance = obj.newInstance();
            boolean rc = false;
            if (instance != null) {
                // The result is cast and unboxed to boolean, so a null or non-Boolean return
                // throws and ends in the catch block.
                rc = (boolean) md.invoke(instance);
            }
            // A false result leaves answer null, the same result a failure gives.
            if (rc) {
                answer = (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            }
        } catch (Throwable th) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            return null;
        }
        try {
            return answer;
        } catch (Throwable th) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
        }
        return null;
    }
}
