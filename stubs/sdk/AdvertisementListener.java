// Stand-in for the ad SDK's load listener that is handed the loaded ad itself.
package sdk;

import com.vungle.warren.persistence.Schema;

public interface AdvertisementListener extends AdLoadListener {
    void onAdvertisementLoaded(Schema.Job ad);
}
