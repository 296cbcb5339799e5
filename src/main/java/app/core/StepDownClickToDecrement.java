package app.core;

import app.core.WY;

final class StepDownClickToDecrement<T, R> implements WY<T, R>
{
    /**
     * Stateless shared instance. Every minus click becomes Decrement.
     */
    public static final StepDownClickToDecrement INSTANCE = new StepDownClickToDecrement<>();
    
    @Override
    public final Object call(final Object click) {
        return Additional.Decrement.INSTANCE;
    }
}
