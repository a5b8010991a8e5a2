/*
 * Handles the result of an asset load. On failure it reports errors 27 and then 10 and closes the
 * view. On success it loads the file path into the view, reloads the ad job from the store, and
 * saves the campaign report with assetsPending set to the inverse of the job's assetsDownloaded.
 */
package app.ad.presenter;

import strings.StringDecoder;
import java.io.File;

import com.vungle.warren.persistence.Schema;
import com.vungle.warren.persistence.StorageError;

import ui.AssetLoader;

public final class DownloadCallback implements AssetLoader.ResultCallback {
    public final WebAdPresenter presenter;
    public final File file;

    public DownloadCallback(WebAdPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public final void onResult(boolean success) {
        if (!success) {
            presenter.notifyError(new StorageError(27));
            presenter.notifyError(new StorageError(10));
            presenter.view.close();
            return;
        }
        presenter.view.loadUrl(StringDecoder.decode("") + file.getPath());
        WebAdPresenter presenter = this.presenter;
        Schema.Job advert = presenter.serviceLocator.loadByIdAsync(Schema.Job.class, presenter.advertisement.getId()).get();
        // If either the stored job or the campaign report is missing, nothing is saved.
        if (advert != null) {
            Schema.Report campaign = presenter.campaign;
            if (campaign != null) {
                campaign.assetsPending = !advert.assetsDownloaded;
                presenter.serviceLocator.saveAsync(campaign, presenter.callback, false);
            }
        }
    }
}
