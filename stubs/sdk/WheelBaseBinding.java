// Stand-in for the ad SDK's ad-history controller: its settings, the repository that holds its cookie, the device's connectivity, and the keys of the history it adds to ad requests.
package sdk;

import analytics.HistorySettings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.storage2.ObjectStore;

public final class WheelBaseBinding {
    public static final String COOKIE_ID = "history";
    public static final String COOKIE_KEY = "cookie";
    public static final String WINDOWS_KEY = "windows";
    public static final String DAYS_KEY = "days";
    public static final String LATEST_KEY = "latest";
    public static final String TOTAL_KEY = "total";
    public static final String FIRST_GROUP = "first";
    public static final String SECOND_GROUP = "second";
    public static final String THIRD_GROUP = "third";
    public static final String ID_SUFFIX = "_id";
    public static final String COUNT_KEY = "count";
    public static final String TIME_KEY = "time";

    public final HistorySettings settings;
    public final ObjectStore repository;
    public final Connectivity connectivity;

    public WheelBaseBinding(HistorySettings settings, ObjectStore repository, Context context) {
        this.settings = settings;
        this.repository = repository;
        this.connectivity = new Connectivity(context);
    }

    public static final class Connectivity {
        private final Context context;

        Connectivity(Context context) {
            this.context = context;
        }

        public int getNetworkType() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            return network == null ? -1 : network.getType();
        }
    }
}
