// Stand-in for the ad SDK's presenter event listener: records each event and error a presenter reports.
package com.vungle.warren;

import com.vungle.warren.persistence.StorageError;

import contract.BasePresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PresenterEventListener implements BasePresenter.EventListener {
    public final List<String> reported = new CopyOnWriteArrayList<>();

    public void onEvent(String event, String value, String placementId) {
        reported.add(event + "|" + value + "|" + placementId);
    }

    public void onError(String placementId, StorageError error) {
        reported.add("error " + error.code + "|" + placementId);
    }
}
