package com.com.bytedance.overseas.sdk.opener;

/** What an ad click opens: the deeplink, the installed app, the market or the landing page. */
public interface Openable {
    void handleClick();

    boolean tryOpenApp();

    boolean tryOpenMarket();

    void setInterrupted(boolean interrupted);
}
