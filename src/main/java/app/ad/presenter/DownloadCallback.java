package app.ad.presenter;

import strings.StringDecoder;
import java.io.File;

import model.AdRecord;
import model.AdReport;
import ui.AssetLoader;

public final class DownloadCallback implements AssetLoader.ResultCallback {
    public final AdPresenter2 presenter;
    public final File file;

    public DownloadCallback(AdPresenter2 presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public final void onResult(boolean success) {
        if (!success) {
            presenter.notifyError(new errors.AdException(27));
            presenter.notifyError(new errors.AdException(10));
            presenter.view.close();
            return;
        }
        presenter.view.loadUrl(StringDecoder.decode("") + file.getPath());
        AdPresenter2 presenter = this.presenter;
        AdRecord advert = (AdRecord) presenter.serviceLocator.loadByIdAsync(AdRecord.class, presenter.advertisement.getId()).get();
        if (advert != null) {
            AdReport campaign = presenter.campaign;
            if (campaign != null) {
                campaign.assetsPending = !advert.assetsDownloaded;
                presenter.serviceLocator.saveAsync(campaign, presenter.callback, false);
            }
        }
    }
}
