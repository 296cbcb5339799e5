package app.core;

import java.lang.ref.ReferenceQueue;

/**
 * A value reference that holds nothing.
 */
public final class NullReference implements ValueReference
{

	@Override
	public final void clear()
	{
		/*
		 * nothing to do
		 */
	}

	@Override
	public final Object get()
	{
		// Always null; clear has nothing to release.
		return null;
	}

	@Override
	public final ValueReference copy(ReferenceQueue referenceQueue, ReferenceEntry entry)
	{
		// There is nothing to copy, so this instance is shared.
		return (this);
	}

	@Override
	public final ReferenceEntry getEntry()
	{
		return null;
	}
}
