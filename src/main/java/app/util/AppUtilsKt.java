/*
 * Static helpers that copy Kotlin runtime utilities: lazy delegates built from a thread-safety
 * mode, set builders, Result failures and a close routine that keeps the first error. Beside them
 * sit domain helpers. pickBreakIndex estimates the rounded cost of encoding the rest of a string
 * under six indices, using findMinimumIndices and the two character-class tests, and
 * countRunPenalty scores runs of equal cells in a ByteMatrix. getBoolean and loadXmlMap read
 * Android ContentValues and XML resources with lenient fallbacks, and createSession makes the
 * class a Session.SessionFactory. No method keeps state between calls, so they can be called in
 * any order.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.LazyKt;
import kotlin.UnsafeLazyImpl;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import dataclass.DataClassHelper;

import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import requests.Request;
import requests.State;

import session.Session;

import strings.StringDecoder;



public class AppUtilsKt implements Session.SessionFactory {
    /**
     * Maps the mode's ordinal onto a lazy implementation. Ordinal 0 uses Kotlin's default lazy,
     * which locks on first access. Ordinal 1 asks for PUBLICATION, where racing threads may each
     * run the factory but one value is kept. Ordinal 2 builds UnsafeLazyImpl, which does no
     * locking and must stay on one thread. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final <T> Lazy<T> createDelegate(final LazyThreadSafetyMode mode, final Function0<? extends T> factory) {
        Intrinsics.checkNotNullParameter(mode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
        final int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new UnsafeLazyImpl<>(factory);
                }
                throw new NoWhenBranchMatchedException();
            }
        } else {
            return LazyKt.lazy(factory);
        }
        return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    public static final char[] HEX_DIGITS;
    
    static {
        HEX_DIGITS = new char[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
    }

    /**
     * True for U+0080 through U+00FF; pickBreakIndex charges these characters extra in every cost
     * except index 5.
     */
    public static boolean isLatin1Supplement(final char c) {
        return c >= '\u0080' && c <= 'ÿ';
    }

    /**
     * Character class that index 3 in pickBreakIndex prices cheaply: carriage return, '*', '>',
     * space, digits and uppercase letters, with lowercase excluded.
     */
    public static boolean isUnreservedChar(final char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    // Looks ahead from startpos and returns the index of the cheapest encoding mode.
    public static int pickBreakIndex(final String data, int startpos, final int encindex) {
        final int length = data.length();
        // With nothing left to read, the current index is kept.
        if (startpos >= length) {
            return encindex;
        }
        // Running costs, one per index 0 to 5. From index 0, moving to any other index costs one
        // extra, or 1.25 for index 5. From any other index every entry starts one higher and the
        // current index starts at zero, so staying put is free.
        final float[] charCounts = new float[6];
        if (encindex == 0) {
            charCounts[0] = 0.0f;
            charCounts[1] = 1.0f;
            charCounts[2] = 1.0f;
            charCounts[3] = 1.0f;
            charCounts[4] = 1.0f;
            charCounts[5] = 1.25f;
        }
        else {
            charCounts[0] = 1.0f;
            charCounts[1] = 2.0f;
            charCounts[2] = 2.0f;
            charCounts[3] = 2.0f;
            charCounts[4] = 2.0f;
            charCounts[5] = 2.25f;
            charCounts[encindex] = 0.0f;
        }
        int charsProcessed = 0;
        while (true) {
            final int position = startpos + charsProcessed;
            if (position == data.length()) {
                break;
            }
            final char c = data.charAt(position);
            ++charsProcessed;
            // Index 0 lets two digits share one unit at 0.5 each. Any other character first rounds
            // a pending half up, then adds 2 for U+0080 to U+00FF and 1 otherwise.
            if (c >= '0' && c <= '9') {
                charCounts[0] += 0.5f;
            }
            else if (isLatin1Supplement(c)) {
                charCounts[0] = (float)Math.ceil(charCounts[0]);
                charCounts[0] += 2.0f;
            }
            else {
                charCounts[0] = (float)Math.ceil(charCounts[0]);
                charCounts[0] += 1.0f;
            }
            // Indices 1 and 2 charge two thirds for space, digits and uppercase or lowercase
            // letters respectively, 8/3 for U+0080 to U+00FF and 4/3 for the rest.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                charCounts[1] += 0.6666667f;
            }
            else if (isLatin1Supplement(c)) {
                charCounts[1] += 2.6666667f;
            }
            else {
                charCounts[1] += 1.3333334f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                charCounts[2] += 0.6666667f;
            }
            else if (isLatin1Supplement(c)) {
                charCounts[2] += 2.6666667f;
            }
            else {
                charCounts[2] += 1.3333334f;
            }
            // Index 3 charges two thirds for isUnreservedChar characters and far more for anything
            // else.
            if (isUnreservedChar(c)) {
                charCounts[3] += 0.6666667f;
            }
            else if (isLatin1Supplement(c)) {
                charCounts[3] += 4.3333335f;
            }
            else {
                charCounts[3] += 3.3333333f;
            }
            // Index 4 charges 0.75 for ' ' through '^'; index 5 below adds a flat 1 per character
            // whatever it is.
            if (c >= ' ' && c <= '^') {
                charCounts[4] += 0.75f;
            }
            else if (isLatin1Supplement(c)) {
                charCounts[4] += 4.25f;
            }
            else {
                charCounts[4] += 3.25f;
            }
            charCounts[5] += 1.0f;
            // Decisions start only after four characters are read. findMinimumIndices rounds every
            // cost up, and mins flags the indices that share the lowest rounded cost.
            if (charsProcessed >= 4) {
                final int[] intCharCounts = new int[6];
                final byte[] mins = new byte[6];
                findMinimumIndices(charCounts, intCharCounts, mins);
                int minCount = 0;
                for (int i = 0; i < 6; ++i) {
                    minCount += mins[i];
                }
                // Example from encindex 0 with "1234": cost 0 is 2.0, costs 1 to 3 are about 3.67
                // and round to 4, cost 4 is 4, and cost 5 is 5.25 and rounds to 6, so 0 is
                // strictly cheapest and returned.
                if (intCharCounts[0] < intCharCounts[5] && intCharCounts[0] < intCharCounts[1] && intCharCounts[0] < intCharCounts[2] && intCharCounts[0] < intCharCounts[3] && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                // Index 5 wins when it beats index 0 outright, or when none of indices 1 to 4 ties
                // for the minimum.
                if (intCharCounts[5] < intCharCounts[0] || mins[1] + mins[2] + mins[3] + mins[4] == 0) {
                    return 5;
                }
                // A unique minimum at 4, 2 or 3 returns that index, tested in that order.
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // Index 1 must beat 0, 5, 4 and 2 by more than one unit. Against 3 a strict win
                // returns 1, and a tie is settled by looking further ahead.
                if (intCharCounts[1] + 1 < intCharCounts[0] && intCharCounts[1] + 1 < intCharCounts[5] && intCharCounts[1] + 1 < intCharCounts[4] && intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return 1;
                    }
                    if (intCharCounts[1] == intCharCounts[3]) {
                        // The tie scan starts one past the next unread character and walks while
                        // characters stay in the isUnreservedChar set. Meeting '\r', '*' or '>'
                        // first picks 3; any other character or the end of data picks 1.
                        for (int p = startpos + charsProcessed + 1; p < data.length(); ++p) {
                            final char next = data.charAt(p);
                            if (next == '\r' || next == '*' || next == '>') {
                                return 3;
                            }
                            if (!isUnreservedChar(next)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
        // The data ran out before an early decision, so the choice comes from the final rounded
        // costs.
        final byte[] mins = new byte[6];
        final int[] intCharCounts = new int[6];
        final int min = findMinimumIndices(charCounts, intCharCounts, mins);
        int minCount = 0;
        for (int j = 0; j < 6; ++j) {
            minCount += mins[j];
        }
        // Index 0 wins any tie it is part of. A unique minimum at 5, 4, 2 or 3 returns that index,
        // and every other case, ties included, falls back to 1.
        if (intCharCounts[0] == min) {
            return 0;
        }
        if (minCount == 1 && mins[5] > 0) {
            return 5;
        }
        if (minCount == 1 && mins[4] > 0) {
            return 4;
        }
        if (minCount == 1 && mins[2] > 0) {
            return 2;
        }
        if (minCount != 1 || mins[3] <= 0) {
            return 1;
        }
        return 3;
    }
    
    public static void throwIllegalChar(final char c) {
        // The hex digits are left-padded with zeros to four, so a char with code 0xE9 shows as
        // 00e9. A char never needs more than four hex digits, so the substring end stays
        // non-negative.
        final String hexString = Integer.toHexString(c);
        throw new IllegalArgumentException(new StringBuilder().append("Illegal character: ").append(c).append("").append("0000".substring(0, 4 - hexString.length())).append(hexString).append(')').toString());
    }
    
    /**
     * Reads only the first six entries, so all three arrays need at least six slots. A lower value
     * clears every earlier flag, so on return repeats marks exactly the indices equal to the
     * minimum. Example: {2.0, 3.67, 3.67, 3.67, 4.0, 5.25} gives outputarr {2,4,4,4,4,6} and
     * repeats {1,0,0,0,0,0}, and returns 2.
     */
    public static int findMinimumIndices(final float[] array, final int[] outputarr, final byte[] repeats) {
        Arrays.fill(repeats, (byte)0);
        int n = Integer.MAX_VALUE;
        for (int i = 0; i < 6; ++i) {
            final int current = (int)Math.ceil(array[i]);
            outputarr[i] = current;
            if (n > current) {
                Arrays.fill(repeats, (byte)0);
                n = current;
            }
            if (n == current) {
                ++repeats[i];
            }
        }
        return n;
    }
    
    // Adds 3 plus the excess for each run of five or more equal cells in a row or column.
    public static int countRunPenalty(final ByteMatrix input, final boolean horizontal) {
        // With horizontal true the outer loop walks rows and the inner loop columns; otherwise the
        // two swap. The array is indexed [row][column] either way.
        final int lengthy = horizontal ? input.getHeight() : input.getWidth();
        final int widtx = horizontal ? input.getWidth() : input.getHeight();
        final byte[][] masktx = input.getArray();
        int iCnt = 0;
        for (int iOuter = 0; iOuter < lengthy; ++iOuter) {
            // Starting iLast at -1 makes the first cell begin a run of one, and the reset per
            // outer line keeps runs from crossing lines.
            int iLast = -1;
            int iCount = 0;
            for (int iInner = 0; iInner < widtx; ++iInner) {
                final int iThis = horizontal ? masktx[iOuter][iInner] : masktx[iInner][iOuter];
                if (iThis == iLast) {
                    ++iCount;
                }
                else {
                    // A run is scored when a different value ends it, so a run of seven equal
                    // cells adds 3 + 2 = 5.
                    if (iCount >= 5) {
                        iCnt += iCount - 5 + 3;
                    }
                    iLast = iThis;
                    iCount = 1;
                }
            }
            // The last run of a line has no later change to end it, so it is scored here after the
            // inner loop.
            if (iCount >= 5) {
                iCnt += iCount - 5 + 3;
            }
        }
        return iCnt;
    }
    
    /**
     * Returns the same request for chaining. enabled is set after reset, so the request comes back
     * enabled whatever reset leaves in the flag.
     */
    public static final Request enableAndReset(final Request request) {
        StringDecoder.decode("");
        final State state = request
                .state;
        state.reset();
        state.enabled = true;
        return request;
    }
    
    /**
     * Only checks: throws when continuation is null and otherwise does nothing.
     */
    public static final void requireNonNullArg(final Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, StringDecoder.decode(""));
    }

    /**
     * A missing key and a stored null both read as false, and a Boolean is returned as is. If the
     * cast fails, text is true when Boolean.valueOf reads it as true (any case) or it equals the
     * string from StringDecoder. A number is true when its int value is non-zero, so 2 is true and
     * 0.5 truncates to 0 and is false. Any other type is false.
     */
    public static boolean getBoolean(String key, ContentValues contentValues) {
        Object value = contentValues.get(key);
        if (value == null) {
            return false;
        }
        try {
            return (Boolean) value;
        } catch (ClassCastException unused) {
            if (value instanceof CharSequence) {
                return !Boolean.valueOf(value.toString()).booleanValue() ? StringDecoder.decode("").equals(value) : true;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            return false;
        }
    }

    /**
     * Expects entry elements holding key and value children. A pair is stored when its entry
     * closes, and only if both texts were seen; a later duplicate key overwrites the earlier
     * value.
     */
    public static HashMap<String, String> loadXmlMap(Context context, int xmlResId) {
        HashMap<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // Without resources the empty map is returned and nothing is parsed.
            if (resources == null) {
                return map;
            }
            XmlPullParser parser = resources.getXml(xmlResId);
            int eventType = parser.getEventType();
            String tag = null;
            String key = null;
            String value = null;
            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    // Clearing tag on every end tag keeps whitespace text between elements from
                    // overwriting a key or value.
                    tag = null;
                } else if (eventType == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the failure are kept.
        }
        return map;
    }

    /**
     * Accepts style codes 0 to 3 for each part; any other code throws IllegalArgumentException
     * before a formatter is built. The date part comes first, then one space, then the time part.
     * Locale.US keeps month and day names in English on any device locale.
     */
    public static SimpleDateFormat createDateFormat(int dateFormat, int timeFormat) {
        String fmt;
        switch (dateFormat) {
            case 0:  // full
                fmt = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                fmt = "";
                break;
            case 2:  // medium
                fmt = "MMM d, yyyy";
                break;
            case 3:
                fmt = "";
                break;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown DateFormat style: ", dateFormat));
        }
        fmt += " ";
        switch (timeFormat) {
            case 0:  // full
                fmt+= "";
                break;
            case 1:
                fmt+= "";
                break;
            case 2:  // medium
                fmt+= "";
                break;
            case 3:
                fmt+= "";
                break;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown DateFormat style: ", timeFormat));
        }
        String fmt2 = fmt;
        return new SimpleDateFormat(fmt2, Locale.US);
    }

    public static int hashWithSeed(int seed, String str) {
        // Passes the string, the seed and the multiplier 31 to DataClassHelper.hashWith.
        return DataClassHelper.hashWith(str, seed, 31);
    }

    /**
     * A null closeable is a no-op. With no pending error, a failure from close goes to the caller.
     * With a pending error th, a close failure is attached to th as suppressed and swallowed, so
     * th stays the error the caller rethrows.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    ExceptionsKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked IOException from close escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Session createSession(Session.Config config) {
        // Passes the config's key, capacity, ttl, store and listener to ItemStore in that order,
        // building a new store on each call.
        return new ItemStore(config.key, config.capacity, config.ttl, config.store, config.listener);
    }

    public static final <T> Lazy<T> createDefault(final Function0<? extends T> factory) {
        Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
        // Gives the same result as createDelegate with ordinal 0: Kotlin's synchronized lazy.
        return LazyKt.lazy(factory);
    }

    public static final void requireOrdered(int formIndex, int toIndex) {
        // Equal indices pass as an empty range; only a start greater than the end throws.
        if (formIndex > toIndex) {
            throw new IndexOutOfBoundsException(StringDecoder.decode("") + formIndex + StringDecoder.decode("") + toIndex + StringDecoder.decode(""));
        }
    }

    /**
     * Empty input gives the shared EmptySet and one element gives an immutable singleton. More
     * elements go into a LinkedHashSet sized for the count, which keeps first-seen order and drops
     * duplicates, so ("b", "a", "b") becomes [b, a].
     */
    public static final Set toSetOf(Object... elements) {
        StringDecoder.decode("");
        Set set;
        if (elements.length > 0) {
            StringDecoder.decode("");
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    LinkedHashSet linked = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                    set = linked;
                    CollectionsKt.addAll(linked, elements);
                } else {
                    set = singletonSet(elements[0]);
                }
            } else {
                set = EmptySet.INSTANCE;
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Pairs with throwOnFailure: passing the returned object there rethrows exception.
     */
    public static final Result.Failure failureOf(final Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder.decode(""));
        return new Result.Failure(exception);
    }

    public static final Set singletonSet(Object obj) {
        // Collections.singleton is immutable, so add or remove on the result throws
        // UnsupportedOperationException.
        Set set = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(set, StringDecoder.decode(""));
        return set;
    }

    /**
     * Any value that is not a Result.Failure, null included, passes silently. A failure's
     * exception is rethrown through sneakyThrow even when it is checked.
     */
    public static final void throwOnFailure(final Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure)result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> HashSet<T> hashSetOf(T... elements) {
        StringDecoder.decode("");
        // Sized like toSetOf, but the HashSet keeps no order and stays mutable; duplicates
        // collapse.
        HashSet<T> set = new HashSet<>(MapsKt.mapCapacity(elements.length));
        CollectionsKt.addAll(set, elements);
        return set;
    }

    public static final int compareNullable(Comparable comparable, Comparable comparable2) {
        // The reference check makes two nulls equal. Otherwise null sorts before any value, so
        // compareNullable(null, 5) is -1, and two non-null values use the first argument's
        // compareTo.
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Accepts either letter case, subtracting the start of the matched letter range and adding 10:
     * 'c' gives 12 and 'F' gives 15. Anything else throws IllegalArgumentException.
     */
    public static final int hexDigitValue(char c) {
        int i;
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            i = 97;
        } else {
            if (!('A' <= c && c <= 'F')) {
                throw new IllegalArgumentException(Intrinsics.stringPlus(StringDecoder.decode(""), Character.valueOf(c)));
            }
            i = 65;
        }
        return (c - i) + 10;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the calling statement is seen as ending there.
        throw (T) thrown;
    }
}
