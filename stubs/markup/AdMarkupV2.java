// Stand-in for the ad SDK's version-2 ad markup: it carries the ad itself.
package markup;

import com.vungle.warren.persistence.Schema;

public final class AdMarkupV2 implements AdMarkup {
    private final Schema.Job ad;

    public AdMarkupV2(Schema.Job ad) {
        this.ad = ad;
    }

    public int getVersion() {
        return 2;
    }

    public Schema.Job getAdvertisement() {
        return ad;
    }
}
