// Stand-in for Facebook's fetched app settings (com.facebook.internal.g5a5H_2 in the code): the tracking switch.
package com.facebook.internal;

public final class g5a5H_2 {
    public boolean F67s;
}
