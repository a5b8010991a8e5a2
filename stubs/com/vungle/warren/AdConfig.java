// Stand-in for the ad SDK's ad settings: the orientation, the ad size and the option flags an ad is shown with.
package com.vungle.warren;

public class AdConfig {
    public int settings;
    private int orientation = 2;
    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public enum AdSize {
        VUNGLE_DEFAULT, BANNER, VUNGLE_MREC;

        public String getName() {
            return name().toLowerCase();
        }

        public static boolean isDefaultAdSize(AdSize size) {
            return size == VUNGLE_DEFAULT;
        }

        public static boolean isBannerAdSize(AdSize size) {
            return size == BANNER || size == VUNGLE_MREC;
        }

        public static boolean isNonMrecBannerAdSize(AdSize size) {
            return size == BANNER;
        }
    }
}
