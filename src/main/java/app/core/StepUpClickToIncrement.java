package app.core;

import app.core.WY;

final class StepUpClickToIncrement<T, R> implements WY<T, R>
{
    /**
     * Stateless shared instance. Every plus click becomes Increment.
     */
    public static final StepUpClickToIncrement INSTANCE = new StepUpClickToIncrement<>();
    
    @Override
    public final Object call(final Object click) {
        return Additional.Increment.INSTANCE;
    }
}
