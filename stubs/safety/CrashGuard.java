// Stand-in for the Facebook SDK's crash shield (safety.CrashGuard in the code): nothing is switched off, and a failure it is handed is dropped.
package safety;

public final class CrashGuard {
    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handle(Object owner, Throwable error) {
    }
}
