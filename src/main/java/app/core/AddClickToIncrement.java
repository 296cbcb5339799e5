package app.core;

import app.core.WY;

final class AddClickToIncrement<T, R> implements WY<T, R>
{
    /**
     * Stateless shared instance. Every add-button click becomes Increment.
     */
    public static final AddClickToIncrement INSTANCE = new AddClickToIncrement<>();
    
    @Override
    public final Object call(final Object click) {
        return Additional.Increment.INSTANCE;
    }
}
