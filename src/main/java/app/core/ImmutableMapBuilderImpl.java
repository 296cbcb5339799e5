/*
 * Builds an ArrayStyleMap over the collected pair array instead of using the base factory. Narrows
 * the chaining methods so they return this builder.
 */
package app.core;

import java.util.Map;
import unnamed.ArrayStyleMap;
import unnamed.StyleMap;

public final class ImmutableMapBuilderImpl<K, V> extends ImmutableMapBuilder<K, V> {

	@Override
	public final StyleMap build() {
		ArrayStyleMap<Object, Object> map;
		// With no pairs, the shared empty map is returned and entriesUsed stays false.
		if (this.size == 0) {
			map = ArrayStyleMap.EMPTY;
		} else {
			this.entriesUsed = true;
			map = new ArrayStyleMap<>(this.keysAndValues, this.size);
		}

		return map;
	}

	@Override
	public final ImmutableMapBuilder putAll(Iterable entries) {
		super.putAll(entries);
		return this;
	}

	@Override
	public final ImmutableMapBuilder putEntry(Map.Entry entry) {
		super.putEntry(entry);
		return this;
	}

	@Override
	public final ImmutableMapBuilder put(Object key, Object value) {
		super.put((K) key, (V) value);
		return (ImmutableMapBuilder) this;
	}

}
