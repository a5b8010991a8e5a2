// Stand-in for the ad SDK's placement-load callback: a placement found for a load request keeps the ad size it was asked for.
package com.vungle.warren;

import app.storage2.ObjectStore;

import com.vungle.warren.persistence.Schema;

public final class PlacementLoadCallback implements ObjectStore.ValueCallback<Schema.Placement> {
    private final AdLoader loader;
    private final AdConfig.AdSize adSize;

    public PlacementLoadCallback(AdLoader loader, AdConfig.AdSize adSize) {
        this.loader = loader;
        this.adSize = adSize;
    }

    public void accept(Schema.Placement placement) {
        if (placement != null) {
            placement.adSize = adSize;
            loader.repository.saveAsync(placement, null, false);
        }
    }
}
