// Stand-in for a Firebase config entry's format error (errors.EntryFormatException in the code).
package errors;

public final class EntryFormatException extends Exception {
}
