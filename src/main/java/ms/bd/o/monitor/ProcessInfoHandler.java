/*
 * Answers the native side with a two-element array: this process's pid and its name. The name
 * starts as the package name and is replaced by the matching running-process entry.
 */
package ms.bd.o.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import common.AppContext;

/** Command 0x10007: this process's id and name. */
final class ProcessInfoHandler extends CallDispatcher.CallHandler {
    @Override
    public Object handleSimple(int tm, long handle, String clientID, Object extras) {
        Context context = AppContext.getContext();
        String name = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may list no processes, and then the package name stays; if several entries
        // carry this pid, the last one wins.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    name = info.processName;
                }
            }
        }
        return new String[]{String.valueOf(Process.myPid()), name};
    }
}
