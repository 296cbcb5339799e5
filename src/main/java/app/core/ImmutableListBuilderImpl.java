/*
 * Starts the builder with a four-slot array and returns itself from add for chaining.
 */
package app.core;

public final class ImmutableListBuilderImpl<E> extends ImmutableListBuilder {

	public ImmutableListBuilderImpl() {
		this((byte) 0);
	}

	private ImmutableListBuilderImpl(byte b) {
		super((byte) 0);
	}

	@Override
	public final ImmutableListBuilder add(Object element) {
		super.add(element);
		return this;
	}
}
