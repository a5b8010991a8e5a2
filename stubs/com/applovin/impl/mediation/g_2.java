// Stand-in for the AppLovin SDK's mediation adapter wrapper (com.applovin.impl.mediation.g_2): b() gives the adapter's name.
package com.applovin.impl.mediation;

public class g_2 {
    private final String adapterName;

    public g_2(String adapterName) {
        this.adapterName = adapterName;
    }

    public static String b(g_2 wrapper) {
        return wrapper.adapterName;
    }
}
