package session;

/**
 * A keyed session that AppUtilsKt's factory creates (its only use): a kind with its factory and
 * the settings the factory reads.
 */
public interface Session {
    interface SessionFactory {
        Session createSession(Config config);
    }

    final class Config {
        public String key;
        public int capacity;
        public long ttl;
        public Object store;
        public Object listener;
    }
}
