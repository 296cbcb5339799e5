/*
 * Dagger factory that builds a new RideWavePresenter.Dependencies around the provider's EventBus
 * on every get call; instances come only from the static create method.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ServiceModuleFactory implements Factory
{
	private static boolean assertionsDisabled = !ServiceModuleFactory.class.desiredAssertionStatus();
	private final Provider<EventBus> eventBusProvider;

	@Override
	public final Object get()
	{
		return new RideWavePresenter.Dependencies(eventBusProvider.get());
	}

	private ServiceModuleFactory(final Provider<EventBus> eventBusProvider)
	{
		// The null check runs only when assertions are enabled for this class.
		if(!assertionsDisabled && eventBusProvider == null)
		{
			throw new AssertionError();
		}
		else
		{
			this.eventBusProvider = eventBusProvider;
		}
	}

	public static Factory<RideWavePresenter.Dependencies> create(final Provider<EventBus> eventBusProvider)
	{
		return new ServiceModuleFactory(eventBusProvider);
	}
}
