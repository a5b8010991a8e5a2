/*
 * Gathers small static helpers that append text to a caller-supplied StringBuilder and pass the
 * result to a logger. It also provides implementations of three callbacks: a number-picker
 * formatter that shows months, a factory from a Bundle, and an image-available listener. Each
 * builder helper mutates the builder it is given, so any text already in it becomes part of the
 * result.
 */
package util;

import android.os.Bundle;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import com.anythink.expressad.foundation.h.o;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.p_2;
import com.applovin.impl.sdk.y_2;
import com.google.android.gms.measurement.internal.zzge;
import com.ironsource.mediationsdk.logger.IronLog;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class PickerHelper implements NumberPicker.Formatter, g_2.a, ImageReaderProxy.OnImageAvailableListener {
    /**
     * Passes the message along the measurement object's zzay().zzk() chain and into zza.
     */
    public static void logError(zzge measurement, String message) {
        measurement.zzay().zzk().zza(message);
    }

    /**
     * s and s2 stay in the builder after logging, so reusing the builder repeats them in later
     * messages.
     */
    public static void appendAndLogVerbose(StringBuilder builder, String s, String s2, IronLog log) {
        builder.append(s);
        builder.append(s2);
        log.verbose(builder.toString());
    }

    /**
     * Raw-typed map whose single calls are synchronized on the wrapper. Iterating over it still
     * needs a manual synchronized block on the returned map.
     */
    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * getMessage may return null, and StringBuilder then appends the text "null". The tag and the
     * built text are then passed to o.a.
     */
    public static void logException(Throwable exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        o.a(tag, builder.toString());
    }

    /**
     * Appends the value from g_2.b, the extra text and the bundle's string form in that order,
     * then hands the tag and that text to the logger's c method.
     */
    public static void logBundleDetails(com.applovin.impl.mediation.g_2 g2, StringBuilder builder, String extra, Bundle bundle, y_2 logger, String tag) {
        builder.append(com.applovin.impl.mediation.g_2.b(g2));
        builder.append(extra);
        builder.append(bundle);
        logger.c(tag, builder.toString());
    }

    /**
     * The suffix is passed through StringDecoder before it is appended, so callers pass the
     * encoded form. The returned tag includes any earlier builder text.
     */
    public static String buildClassTag(Class clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getSimpleName());
        builder.append(StringDecoder.decode(suffix));
        return builder.toString();
    }

    /**
     * Returns a fresh builder that already holds firstChar, for use with the appending helpers
     * above.
     */
    public static StringBuilder newBuilderFromChar(char firstChar) {
        StringBuilder builder = new StringBuilder();
        builder.append(firstChar);
        return builder;
    }

    // Throws a NullPointerException naming the parameter when the value is zero.
    public static void requireNonZero(int value, String name) {
        // Any nonzero value returns without effect.
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }

    // Formats 1..12 as a three-letter English month name, other values as plain numbers.
    @Override
    public String format(int value) {
        String result = String.valueOf(value);
        // Months are taken from US locale symbols, so the output does not depend on the device
        // language.
        boolean inRange = (value >= 1 && value <= 12);
        if (inRange) {
            String[] months = new DateFormatSymbols(Locale.US).getMonths();
            Intrinsics.checkNotNull(months, StringDecoder.decode(""));
            // Index value - 1 maps 1 to January. For example, 3 gives "March", which is cut to
            // "Mar".
            result = ArraysKt.asList(months).get(value - 1);
            // Names of three letters or fewer, such as "May", are kept whole.
            if (result.length() > 3) {
                StringDecoder.decode("");
                result = result.substring(0, 3);
                Intrinsics.checkNotNull(result, StringDecoder.decode(""));
            } else {
                StringDecoder.decode("");
            }
        }
        return result;
    }

    /**
     * Maps codes 1 through 8 to fixed names. Every other value, including 0 and negatives, returns
     * the four-letter text "null" rather than a null reference.
     */
    public static String alignmentName(int constraint) {
        if (constraint == 1) {
            return "UNKNOWN";
        }
        if (constraint == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (constraint == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (constraint == 4) {
            return "LEFT";
        }
        if (constraint == 5) {
            return "RIGHT";
        }
        if (constraint == 6) {
            return "TOP";
        }
        if (constraint == 7) {
            return "BOTTOM";
        }
        return constraint == 8 ? "BASELINE" : "null";
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Builds the object by delegating to p_2.H5KSG with the same bundle.
        return p_2.H5KSG(bundle);
    }

    // Acquires the frame and releases it right away.
    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        // try-with-resources closes the image so its buffer goes back to the reader, and it skips
        // closing when acquireLatestImage returns null. An IllegalStateException from acquiring or
        // closing is swallowed, so that frame is just dropped.
        try (ImageProxy image = imageReader.acquireLatestImage()) {
            Objects.toString(image);
        } catch (IllegalStateException ignored) {
        }
    }
}
