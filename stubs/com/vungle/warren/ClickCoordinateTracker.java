// Stand-in for the ad SDK's click-coordinates tracker: the ad, the tracking sender, the last click's down and up points, the screen size, and the placeholders its click URLs carry.
package com.vungle.warren;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.vungle.warren.persistence.Schema;

import dispatch.EventDispatcher;

public final class ClickCoordinateTracker {
    public static final String REQUEST_WIDTH = "\\{req_width\\}";
    public static final String REQUEST_HEIGHT = "\\{req_height\\}";
    public static final String WIDTH = "\\{width\\}";
    public static final String HEIGHT = "\\{height\\}";
    public static final String DOWN_X = "\\{down_x\\}";
    public static final String DOWN_Y = "\\{down_y\\}";
    public static final String UP_X = "\\{up_x\\}";
    public static final String UP_Y = "\\{up_y\\}";

    public final Schema.Job advertisement;
    public final EventDispatcher dispatcher;
    public ClickCoordinate click;

    public ClickCoordinateTracker(Schema.Job ad, EventDispatcher dispatcher) {
        this.advertisement = ad;
        this.dispatcher = dispatcher;
    }

    public int getScreenWidth() {
        return screen().widthPixels;
    }

    public int getScreenHeight() {
        return screen().heightPixels;
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static final class ClickCoordinate {
        public Coordinate down = new Coordinate(Integer.MIN_VALUE, Integer.MIN_VALUE);
        public Coordinate up = new Coordinate(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static final class Coordinate {
        public final int x;
        public final int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
