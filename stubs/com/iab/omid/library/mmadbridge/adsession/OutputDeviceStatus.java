// Stand-in for the open-measurement SDK's OutputDeviceStatus (not served): whether an output device is connected.
package com.iab.omid.library.mmadbridge.adsession;

public enum OutputDeviceStatus {
    UNKNOWN, NOT_DETECTED
}
