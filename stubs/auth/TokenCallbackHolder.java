// Stand-in for Facebook Login's get-token handler (auth.TokenCallbackHolder in the code): the handler it passes a token to.
package auth;

import android.os.Bundle;

public final class TokenCallbackHolder {
    public Handler handler;

    public interface Handler {
        void onCompleted(Bundle result);
    }
}
