package app.health.viewmodel;

import android.os.Build;

import java.util.List;

import androidx.lifecycle.Raw_2;

import app.base.Navigator;
import app.constants.StatusIcon;
import app.storage.RawStore;
import app.model.TrackerSettings;
import app.di.AppContainer;
import app.session.Session;
import app.reflect.PropertyRef;
import app.intrinsics.PropertyReferenceImpl;
import strings.StringDecoder;

public final class HeartStatusModel extends Navigator {
    public static final PropertyRef<Object>[] delegates;

    public Raw_2<Boolean> canShowHeartRate = new Raw_2<>();

    public Raw_2<List<StatusIcon>> items = new Raw_2<>();

    public Raw_2<Boolean> isConnected;

    public Raw_2<Boolean> isEnabled;

    public Raw_2<Boolean> isRefreshing;

    public Raw_2<Boolean> isSyncing;

    public Raw_2<String> subtitleText;

    public Raw_2<String> titleText;

    public Raw_2<String> dateText;

    public Raw_2<String> valueText;

    public Raw_2<String> unitText;

    public Raw_2<String> statusText;
    public Raw_2<String> hintText;
    public Raw_2<String> footerText;

    static {
        PropertyRef[] propertyRefs = new PropertyRef[1];
        PropertyReferenceImpl reference = new PropertyReferenceImpl(HeartStatusModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        propertyRefs[0] = reference;
        delegates = propertyRefs;
    }

    public HeartStatusModel() {
        Boolean valueOf = Boolean.FALSE;

        this.isSyncing = new Raw_2<>(valueOf);

        this.isConnected = new Raw_2<>(valueOf);

        this.isEnabled = new Raw_2<>(valueOf);

        this.isRefreshing = new Raw_2<>(valueOf);

        this.titleText = new Raw_2<>();

        this.subtitleText = new Raw_2<>();

        this.dateText = new Raw_2<>();

        this.valueText = new Raw_2<>();

        this.unitText = new Raw_2<>();

        this.statusText = new Raw_2<>();
        this.hintText = new Raw_2<>();
        this.footerText = new Raw_2<>();
    }

    public final void refreshPermissionState() {
        RawStore trackerSettingsStorage = (RawStore) AppContainer.INSTANCE.getInstance().rawHolder.store;
        TrackerSettings settings = trackerSettingsStorage.read();
        if (settings != null) {
            this.canShowHeartRate.Sa9dK(
                    !Session.INSTANCE.isGuest() && Build.VERSION.SDK_INT >= 33 && settings.enabled);
        }
        if (settings == null) {
            this.canShowHeartRate.Sa9dK(Boolean.FALSE);
        }
    }

    // Picks one of four drawable resources in rotation
    public final int iconForIndex(int index) {
        int mod = index % 4;
        return mod != 1 ? mod != 2 ? mod != 3 ? 2131231685 : 2131231684 : 2131231686 : 2131231687;
    }
}
