/*
 * Supplies the SearchEngine constructor to the lazy delegate, which invokes it once on first
 * access to getInstance.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchEngineFactory extends Lambda implements Function0 {
    public static final SearchEngineFactory INSTANCE = new SearchEngineFactory();

    @Override
    public final Object invoke() {
        return new SearchEngine();
    }

    public SearchEngineFactory() {
        super(0);
    }
}
