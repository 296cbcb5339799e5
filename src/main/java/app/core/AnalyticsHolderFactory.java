/*
 * Dagger factory that builds a new AnalyticsHolder from the tracker provider on every get call;
 * create is the only way to obtain one because the constructor is private.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHolderFactory implements Factory {
    private static boolean assertionsDisabled=false;
    private final Provider<EventTracker> trackerProvider;

    @Override
    public final Object get(){
        return new AnalyticsHolder(this.trackerProvider.get());
    }

    private AnalyticsHolderFactory(Provider<EventTracker> provider){
        // This null check runs only when assertions are enabled for this class, as read in the
        // static block.
        if(!AnalyticsHolderFactory.assertionsDisabled&&provider==null){
            throw new AssertionError();
        }else{
            this.trackerProvider=provider;
        }
    }

    public static Factory<AnalyticsHolder> create(Provider<EventTracker> provider){
        return new AnalyticsHolderFactory(provider);
    }

    static {
        assertionsDisabled = !AnalyticsHolderFactory.class.desiredAssertionStatus();
    }
}
