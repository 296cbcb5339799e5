/*
 * An Rx mapping function that ignores its input and returns the shared Signals.Marker instance.
 */
package app.core;


import rx.functions.Func1;
public final class ManualOrderLayoutFunc<T, R> implements Func1<T, R>
{
    public static final ManualOrderLayoutFunc INSTANCE;

    static
    {
        INSTANCE = new ManualOrderLayoutFunc();
    }

    ManualOrderLayoutFunc()
    {
    }

	@Override
	public final Object call(Object value) {
		return Signals.Marker.INSTANCE;
	}
}
