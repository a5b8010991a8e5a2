// Stand-in for the Pangle ad SDK's ad model (an ad SDK): the deeplink, the app to install or open, and the landing page of one ad.
package com.bytedance.sdk.openadsdk.core.model;

public class p_2 {
    /** The ad's deeplink. */
    public static final class DeepLink {
        private final String url;

        public DeepLink(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }
    }

    private final DeepLink deepLink;
    private final c app;
    private final String landingPage;
    private boolean opened;

    public p_2(String deepLink, c app, String landingPage) {
        this.deepLink = deepLink == null ? null : new DeepLink(deepLink);
        this.app = app;
        this.landingPage = landingPage;
    }

    public DeepLink ah() {
        return deepLink;
    }

    public c ag() {
        return app;
    }

    /** The landing page's URL. */
    public String V() {
        return landingPage;
    }

    /** Whether opening the installed app is allowed (0: not). */
    public int ay() {
        return 1;
    }

    /** The two flags that a click's report reads; both off here. */
    public boolean aC() {
        return false;
    }

    public boolean a() {
        return false;
    }

    /** Marks the click as handled. */
    public void c(boolean opened) {
        this.opened = opened;
    }
}
