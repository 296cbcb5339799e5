/*
 * Maps any click, whatever its value, to core.StepAction.DECREMENT; the single INSTANCE is reused
 * since it holds no state.
 */
package app.core;

import rx.functions.Func1;

final class StepDownClickToDecrement<T, R> implements Func1<T, R>
{
    public static final StepDownClickToDecrement INSTANCE = new StepDownClickToDecrement<>();
    
    @Override
    public final Object call(final Object click) {
        return core.StepAction.DECREMENT;
    }
}
