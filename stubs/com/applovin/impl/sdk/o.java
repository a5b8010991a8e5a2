// Stand-in for the AppLovin SDK (com.applovin.impl.sdk.o, the SDK instance).
package com.applovin.impl.sdk;

public class o {
}
