// Stand-in for the AppLovin mediation debugger (com.applovin.impl.mediation.debugger.ui.a.d): showing an ad unit's waterfalls shows nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.a;
import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public class d {
    public static void jr(a adUnit, o sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
    }
}
