package com.iab.omid.library.mmadbridge.utils;

import com.iab.omid.library.mmadbridge.adsession.DeviceCategory;

/**
 * The kind of device the measurement runs on: this app runs on phones.
 */
public final class a {
    public static DeviceCategory a() {
        return DeviceCategory.MOBILE;
    }
}
