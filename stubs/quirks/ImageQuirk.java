// Stand-in for a CameraX image-capture quirk (quirks.ImageQuirk in the code).
package quirks;

public final class ImageQuirk {
}
