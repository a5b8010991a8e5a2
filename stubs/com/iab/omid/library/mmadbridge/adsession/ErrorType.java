// Stand-in for the open-measurement SDK's ErrorType (not served): the kind of error a session reports.
package com.iab.omid.library.mmadbridge.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
