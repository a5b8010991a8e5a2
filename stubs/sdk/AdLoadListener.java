// Stand-in for the ad SDK's load listener: told that a placement's ad loaded, or why it did not.
package sdk;

import com.vungle.warren.persistence.StorageError;

public interface AdLoadListener {
    void onAdLoad(String placementId);

    void onError(String placementId, StorageError error);
}
