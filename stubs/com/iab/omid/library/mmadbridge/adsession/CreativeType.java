// Stand-in for the open-measurement SDK's CreativeType (not served): the kind of creative.
package com.iab.omid.library.mmadbridge.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, VIDEO
}
