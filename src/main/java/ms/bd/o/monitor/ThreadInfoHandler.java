/*
 * Collects the name of every live thread that Thread.getAllStackTraces reports into a String array
 * for the native side; duplicate names all appear.
 */
package ms.bd.o.monitor;

import java.util.ArrayList;
import java.util.List;

/** Command 0x10003: the names of the process's live threads. */
final class ThreadInfoHandler extends CallDispatcher.CallHandler {
    @Override
    public Object handleSimple(int tm, long handle, String clientID, Object extras) {
        List<String> names = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            names.add(thread.getName());
        }
        return names.toArray(new String[0]);
    }
}
