/*
 * Dagger factory that wraps the provider's EventBus in a new ServiceBindings.EventBusInjector on
 * every get call; instances come only from the static create method.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusIfFactory implements Factory
{
	private static boolean assertionsDisabled = !EventBusIfFactory.class.desiredAssertionStatus();
	private final Provider<EventBus> eventBusProvider;

	@Override
	public final Object get()
	{
		return new ServiceBindings.EventBusInjector(eventBusProvider.get());
	}

	private EventBusIfFactory(final Provider<EventBus> eventBusProvider)
	{
		// The null check runs only when assertions are enabled for this class.
		if (!assertionsDisabled && eventBusProvider == null)
		{
			throw new AssertionError();
		}

		this.eventBusProvider = eventBusProvider;
	}

	public static Factory<ServiceBindings.EventBusInjector> create(final Provider<EventBus> eventBusProvider)
	{
		return new EventBusIfFactory(eventBusProvider);
	}
}
