// Stand-in for Facebook's fetched app settings (com.facebook.internal.FetchedAppSettings): whether codeless events are on, the switch that the app-tracking start reads.
package com.facebook.internal;

public final class FetchedAppSettings {
    public boolean codelessEventsEnabled;
}
