/*
 * Maps any step-up click, whatever its value, to core.StepAction.INCREMENT, the same result
 * AddClickToIncrement gives; INSTANCE is shared.
 */
package app.core;

import rx.functions.Func1;

final class StepUpClickToIncrement<T, R> implements Func1<T, R>
{
    public static final StepUpClickToIncrement INSTANCE = new StepUpClickToIncrement<>();
    
    @Override
    public final Object call(final Object click) {
        return core.StepAction.INCREMENT;
    }
}
