package sync;

import common.AppContext;

import core.CachedValue;

import strings.StringDecoder;

/** SearchEngine's loader: the number kept in the preferences that the info dialog's hint shows. */
public final class SyncResponseHandler {
    public final CachedValue<Integer> provider = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0);
}
