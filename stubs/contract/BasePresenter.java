// Stand-in for the ad SDK's presenter base: the listener a presenter reports its events and errors to.
package contract;

import com.vungle.warren.persistence.StorageError;

public interface BasePresenter {
    interface EventListener {
        void onEvent(String event, String value, String placementId);

        void onError(String placementId, StorageError error);
    }
}
