// Stand-in for the SVGA player's parsed animation (com.opensource.svgaplayer); holds only its source name.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }
}
