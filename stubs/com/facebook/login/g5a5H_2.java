// Stand-in for Facebook Login's token client (com.facebook.login.g5a5H_2 in the code): its completion listener.
package com.facebook.login;

import android.os.Bundle;

public final class g5a5H_2 {
    public interface CompletedListener {
        void completed(Bundle result);
    }
}
