package listeners;

import app.model.BodyMetrics;

import com.health.app.obvalin.view.page.BSRangeScreen;

import sync.UserDataSyncManager;

/** Saves the range the dialog changed, through the conditions' DAO. */
public final class RangeSelectListener {
    public final BSRangeScreen screen;

    public RangeSelectListener(BSRangeScreen screen) {
        this.screen = screen;
    }

    public void onRangeSelected(BodyMetrics range) {
        UserDataSyncManager.Companion.getInstance().conditions.dao.update(range);
    }
}
