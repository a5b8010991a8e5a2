// Stand-in for the open-measurement SDK's ImpressionType (not served): what counts as an impression.
package com.iab.omid.library.mmadbridge.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, BEGIN_TO_RENDER
}
