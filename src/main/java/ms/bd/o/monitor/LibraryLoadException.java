/*
 * Unchecked exception raised when a resource is not found in the application's APK files. Its
 * message joins strings from StringDecoder, the resource name, the Arrays.toString form of the ABI
 * list and the list of matching entries.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import dataclass.DataClassHelper;

import java.util.Arrays;

public class LibraryLoadException extends RuntimeException {
    public LibraryLoadException(String resourceName, String[] supportABIs, String[] matchingEntries) {
        super(describe(resourceName, supportABIs, matchingEntries));
    }

    private static String describe(String resourceName, String[] supportABIs, String[] matchingEntries) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("")).append(resourceName).append(StringDecoder.decode(""));
        DataClassHelper.appendString(stringBuilder, Arrays.toString(supportABIs), "");
        stringBuilder.append(Arrays.toString(matchingEntries));
        stringBuilder.append(StringDecoder.decode(""));
        return stringBuilder.toString();
    }
}
