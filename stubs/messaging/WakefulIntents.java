// Stand-in for Firebase Messaging's wakeful intents (messaging.WakefulIntents in the code): no wake lock is held, so completing releases nothing.
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static void complete(Intent intent) {
    }
}
