/*
 * Dagger factory that wraps the provider's EventBus in a new ServiceBindings.EventBusDispatcher on
 * every get call; instances come only from the static create method.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusIFFactory implements Factory
{
	private static boolean assertionsDisabled = !EventBusIFFactory.class.desiredAssertionStatus();
	private final Provider<EventBus> eventBusProvider;


	@Override
	public final Object get()
	{
		return new ServiceBindings.EventBusDispatcher(this.eventBusProvider.get());
	}

	private EventBusIFFactory(Provider<EventBus> eventBusProvider)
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

	public static Factory<ServiceBindings.EventBusDispatcher> create(Provider<EventBus> eventBusProvider)
	{
		return new EventBusIFFactory(eventBusProvider);
	}
}
