/*
 * Declares reading, saving and updating a single Span value.
 */
package app.storage;

import app.model.Span;

public interface RawStore {

    Span read();

    void save(Span p);

    void update(Span p);
}
