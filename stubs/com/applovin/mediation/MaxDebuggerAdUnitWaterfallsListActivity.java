// Stand-in for the AppLovin mediation debugger's waterfalls screen (com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
