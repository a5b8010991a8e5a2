package device;

import strings.StringDecoder;

import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.health.app.goodmate.helper.AppHelper;

import reflect.PropertyRef;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import checks.AdConstants;
import checks.Preconditions;
import checks.ReflectionInit;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;
    public static final PropertyRef<Object>[] delegatedProperties;

    static {
        AdConstants idProperty = new AdConstants(DeviceInfo.class, StringDecoder.decode(""), StringDecoder.decode(""));
        ReflectionInit.FACTORY.getClass();
        delegatedProperties = new PropertyRef[]{idProperty};
        INSTANCE = new DeviceInfo();
    }

    public static String getAndroidId() {
        AppHelper.Companion.getClass();
        String string = Settings.System.getString(AppHelper.Holder.getInstance().getContext().getContentResolver(), StringDecoder.decode(""));
        return string == null ? "" : string;
    }

    // Returns the stored device id; on first use it is derived by hashing the Android id, brand and model.
    public static String getDeviceId() {
        String deviceId = "";
        prefs.Provider idProvider = new prefs.Provider<>(StringDecoder.decode(""), "");
        if (((String) idProvider.getValue()).length() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(getAndroidId());
            String brand = Build.BRAND;
            if (brand == null) {
                brand = "";
            }
            sb.append(brand);
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }
            sb.append(model);
            String source = sb.toString();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                byte[] bytes = source.getBytes(encoding.CharsetConstants.DEFAULT);
                Preconditions.checkNotNull(bytes, StringDecoder.decode(""));
                byte[] digest = messageDigest.digest(bytes);
                StringBuffer stringBuffer = new StringBuffer();
                for (byte b : digest) {
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() < 2) {
                        hexString = "0" + hexString;
                    }
                    stringBuffer.append(hexString);
                }
                deviceId = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            idProvider.setValue(deviceId, idProvider.property);
        }
        return (String) idProvider.getValue();
    }

    public static String getScreenSize() {
        AppHelper.Companion.getClass();
        DisplayMetrics displayMetrics = AppHelper.Holder.getInstance().getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        return displayMetrics.heightPixels + "*" + widthPixels;
    }
}
