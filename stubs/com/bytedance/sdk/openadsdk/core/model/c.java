// Stand-in for the Pangle ad SDK's app info of an ad (an ad SDK): the market link and the package.
package com.bytedance.sdk.openadsdk.core.model;

public class c {
    private final String marketSchema;
    private final String packageName;

    public c(String marketSchema, String packageName) {
        this.marketSchema = marketSchema;
        this.packageName = packageName;
    }

    public String a() {
        return marketSchema;
    }

    public String c() {
        return packageName;
    }
}
