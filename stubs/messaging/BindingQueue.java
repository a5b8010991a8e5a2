// Stand-in for Firebase Messaging's service binding queue (messaging.BindingQueue in the code): a queued request's completion.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindingQueue {
    public static final class Request {
        public TaskCompletionSource<Void> completion;
    }
}
