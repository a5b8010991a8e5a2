// Stand-in for the open-measurement SDK's DeviceCategory (not served): the kind of device.
package com.iab.omid.library.mmadbridge.adsession;

public enum DeviceCategory {
    CTV, MOBILE
}
