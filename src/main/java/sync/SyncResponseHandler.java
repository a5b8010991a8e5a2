package sync;

/** SearchEngine's loader field; the code calls none of its members. */
public final class SyncResponseHandler {
}
