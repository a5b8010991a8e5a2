/*
 * Holds a session's key, capacity, ttl, store and listener exactly as the constructor receives
 * them; every field is final, so none of them ever changes.
 */
package app.util;

import session.Session;

/** The session that AppUtilsKt.createSession builds from a Session.Config. */
public final class ItemStore implements Session {
    public final String key;
    public final int capacity;
    public final long ttl;
    public final Object store;
    public final Object listener;

    public ItemStore(String key, int capacity, long ttl, Object store, Object listener) {
        this.key = key;
        this.capacity = capacity;
        this.ttl = ttl;
        this.store = store;
        this.listener = listener;
    }
}
