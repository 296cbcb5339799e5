/*
 * Maps each incoming value, cast to TextChangeEvent, to an autocomplete SearchAction that holds
 * the event text. The mapper keeps no state, so the shared INSTANCE serves every caller.
 */
package app.core;

import com.obvaria.app.poisearch.SearchAction;
import rx.functions.Func1;

import com.obvaria.app.poisearch.SearchType;

/**
 * Maps each text change event to an autocomplete {@link SearchAction}.
 */


public final class AutocompleteTermMapper<T, R> implements Func1<T, R> {
    @Override
    public final R call(T it) {
        return (R) (new SearchAction(((TextChangeEvent) it).text.toString(), SearchType.AUTOCOMPLETE));
    }

    public static final AutocompleteTermMapper INSTANCE = new AutocompleteTermMapper();

    AutocompleteTermMapper() {
    }
}
