// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.util.AbstractList;
import java.util.List;

/** Read-only view of a list whose elements are converted on each read. */
public final class ConvertingList<F, T> extends AbstractList<T> {
    private final List<F> fromList;
    private final Converter<F, T> converter;

    public ConvertingList(List<F> fromList, Converter<F, T> converter) {
        this.fromList = fromList;
        this.converter = converter;
    }

    @Override
    public T get(int index) {
        return converter.convert(fromList.get(index));
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
