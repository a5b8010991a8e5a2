/*
 * Helpers for a player UI. They turn a position and duration into a whole percentage and format
 * milliseconds as minutes and seconds. They also switch a view's system UI flags between visible
 * and full screen according to the API level, which is read once at class load.
 */
package com.bykv.vk.openvk.component.video.util;

import strings.StringDecoder;

import android.os.Build;
import android.view.View;

public class PlayerUtils {

    private static final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * 获取当前播放进度百分比
     */
    public static int calculatePercent(long position, long duration) {
        int percent = 0;
        if (duration > 0) {
            // The ratio is computed in double, truncated, then clamped to 0..100. For example,
            // 30000 of 120000 gives 25, a position past the end gives 100, and a non-positive
            // duration gives 0.
            percent = (int) (position * 1.0d / duration * 100);
        }
        return Math.min(Math.max(0, percent), 100);
    }

    /**
     * 将进度换算成时间
     */
    public static String formatTime(long milliseconds) {
        StringBuilder time = new StringBuilder();

        // Minutes are not wrapped at the hour, so 3725000 ms gives minute 62 and second 5, written
        // as 62 and 05 around the decoded separator. Each part is padded to at least two digits,
        // and negative inputs fall to the 00 branches.
        long minute = milliseconds / 60000;
        // The modulo by 3600000 leaves the result unchanged, because 3600000 is a multiple of
        // 60000.
        long second = milliseconds % 3600000 % 60000 / 1000;
        if (minute >= 10) {
            time.append(minute);
        } else if (minute > 0) {
            time.append(0).append(minute);
        } else {
            time.append(0).append(0);
        }
        time.append(StringDecoder.decode("sw=="));

        if (second >= 10) {
            time.append(second);
        } else if (second > 0) {
            time.append(0).append(second);
        } else {
            time.append(0).append(0);
        }
        return time.toString();
    }

    public static void setFullScreen(View fullScreenView, boolean enable) {
        {
            if (fullScreenView == null) {
                return;
            }

            // true resets the flags to SYSTEM_UI_FLAG_VISIBLE so the bars show again. false hides
            // them: immersive layout flags from KITKAT, fullscreen plus low-profile from
            // JELLY_BEAN, and low-profile alone below that.
            if (enable) {
                fullScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                    fullScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
                } else if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                    fullScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
                } else {
                    fullScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        }
    }

}
