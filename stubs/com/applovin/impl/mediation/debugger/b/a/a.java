// Stand-in for the AppLovin mediation debugger (com.applovin.impl.mediation.debugger.b.a.a, an ad unit).
package com.applovin.impl.mediation.debugger.b.a;

public class a {
}
