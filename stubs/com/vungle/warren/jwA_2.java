// Stand-in for the ad SDK's click-coordinates tracker: the ad, the tracking sender, the last click's down and up points, the screen size, and the placeholders its click URLs carry.
package com.vungle.warren;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.vungle.warren.persistence.Schema;

import dispatch.EventDispatcher;

public final class jwA_2 {
    public static final String s5Ck = "\\{req_width\\}";
    public static final String HHk = "\\{req_height\\}";
    public static final String zR = "\\{width\\}";
    public static final String pm6 = "\\{height\\}";
    public static final String F67s = "\\{down_x\\}";
    public static final String FuIu = "\\{down_y\\}";
    public static final String bO = "\\{up_x\\}";
    public static final String Sa9dK = "\\{up_y\\}";

    public final Schema.Job H5KSG;
    public final EventDispatcher q6MTj;
    public H5KSG_2 jr;

    public jwA_2(Schema.Job ad, EventDispatcher dispatcher) {
        this.H5KSG = ad;
        this.q6MTj = dispatcher;
    }

    public int q6MTj() {
        return screen().widthPixels;
    }

    public int H5KSG() {
        return screen().heightPixels;
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static final class H5KSG_2 {
        public q6MTj_2 H5KSG = new q6MTj_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
        public q6MTj_2 q6MTj = new q6MTj_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static final class q6MTj_2 {
        public final int H5KSG;
        public final int q6MTj;

        public q6MTj_2(int x, int y) {
            this.H5KSG = x;
            this.q6MTj = y;
        }
    }
}
