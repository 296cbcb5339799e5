/*
 * Holds one Source, set once by a package-private constructor.
 */
package app.core;

public final class SourceHolder2<T>
 {
	final Source source;

	/* package */SourceHolder2(Source source)
	{
		this.source = source;
	}
}
