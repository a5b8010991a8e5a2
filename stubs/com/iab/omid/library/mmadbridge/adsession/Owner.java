// Stand-in for the open-measurement SDK's Owner (not served): who measures the ad.
package com.iab.omid.library.mmadbridge.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
