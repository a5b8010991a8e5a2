// Stand-in for CameraX's camera2 wait for the repeating request to start (session.RepeatingStartWaiter in the code): the completer it holds.
package session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RepeatingStartWaiter {
    public CallbackToFutureAdapter.Completer<?> completer;
}
