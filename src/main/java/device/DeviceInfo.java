/*
 * Supplies device facts read from the Android platform: a settings-based Android id, a screen size
 * string, and a device id cached under a key string. getDeviceId builds its source text from
 * getAndroidId plus the build brand and model, hashes it with MessageDigest, and stores the hex
 * text through CachedValue. The store uses the single property reference held in
 * delegatedProperties. Every method is static and reaches the application context through
 * AppHelper's holder.
 */
package device;

import strings.StringDecoder;

import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.health.app.obvalin.helper.AppHelper;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import core.CachedValue;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;
    public static final KProperty<Object>[] delegatedProperties;

    static {
        // This single property reference is passed to CachedValue.setValue in getDeviceId, so
        // index 0 must stay this entry.
        MutablePropertyReference1Impl idProperty = new MutablePropertyReference1Impl(DeviceInfo.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(idProperty);
        delegatedProperties = new KProperty[]{idProperty};
        INSTANCE = new DeviceInfo();
    }

    public static String getAndroidId() {
        String string = Settings.System.getString(AppHelper.Holder.getInstance().getContext().getContentResolver(), StringDecoder.decode(""));
        // A missing setting yields an empty string instead of null, so callers can append the
        // result directly.
        return string == null ? "" : string;
    }

    // Returns the stored device id; on first use it is derived by hashing the Android id, brand and model.
    public static String getDeviceId() {
        String deviceId = "";
        // A new CachedValue is made on each call with an empty-string default, so the stored
        // value, not this object, carries the id between calls.
        CachedValue<String> idProvider = new CachedValue<>(StringDecoder.decode(""), "");
        // Only an empty stored value triggers the hash. Once a non-empty id is stored, later calls
        // return it unchanged.
        if (idProvider.getValue().length() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(getAndroidId());
            String brand = Build.BRAND;
            // Build fields can be null, and replacing them with empty strings keeps the text null
            // out of the concatenation.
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
                byte[] bytes = source.getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNull(bytes, StringDecoder.decode(""));
                byte[] digest = messageDigest.digest(bytes);
                StringBuffer stringBuffer = new StringBuffer();
                for (byte b : digest) {
                    // Masking with 255 turns the signed byte into 0..255, and a single hex digit
                    // is left-padded, so each byte gives exactly two characters: -1 gives ff and
                    // 10 gives 0a.
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() < 2) {
                        hexString = "0" + hexString;
                    }
                    stringBuffer.append(hexString);
                }
                deviceId = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                // When this exception is caught, deviceId stays empty and the empty string is
                // stored and returned, so the next call tries the hash again.
                e.printStackTrace();
            }
            idProvider.setValue(deviceId, delegatedProperties[0]);
        }
        return idProvider.getValue();
    }

    public static String getScreenSize() {
        DisplayMetrics displayMetrics = AppHelper.Holder.getInstance().getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // Puts height first, then width, joined by an asterisk, for example 2400*1080.
        return displayMetrics.heightPixels + "*" + widthPixels;
    }
}
