/*
 * Maps any click, whatever its value, to core.StepAction.INCREMENT; INSTANCE is the shared,
 * stateless mapper.
 */
package app.core;

import rx.functions.Func1;

final class AddClickToIncrement<T, R> implements Func1<T, R>
{
    public static final AddClickToIncrement INSTANCE = new AddClickToIncrement<>();
    
    @Override
    public final Object call(final Object click) {
        return core.StepAction.INCREMENT;
    }
}
