// Stands in for com.opensource.svgaplayer.SVGAImageView (SVGA animation player, not served): a plain image view in the layouts that hold one.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
