/*
 * Dagger factory that builds a ChatSession.ReorderWorkflowState from the EventBus provider,
 * creating a new instance and asking the provider for the bus on each get call.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatPresenterFactory2 implements Factory {
  private static boolean assertionsDisabled;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FoodLocationService> dependencyProvider;

  @Override
  public final Object get() {
    return new ChatSession.ReorderWorkflowState(eventBusProvider.get());
  }

  static {
    boolean z;
    // This runs once when the class loads. The flag is true when assertions are off for this
    // class, which turns the constructor's null checks into no-ops.
    if (!ChatPresenterFactory2.class.desiredAssertionStatus()) {
      z = true;
    } else {
      z = false;
    }
    assertionsDisabled = z;
  }

  private ChatPresenterFactory2(
      Provider<EventBus> eventBusProvider, Provider<FoodLocationService> dependencyProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later, inside get.
    if (!assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsDisabled && dependencyProvider == null) {
      throw new AssertionError();
    }
    this.dependencyProvider = dependencyProvider;
  }

  public static Factory<ChatSession.ReorderWorkflowState> create(
      Provider<EventBus> eventBusProvider, Provider<FoodLocationService> dependencyProvider) {
    return new ChatPresenterFactory2(eventBusProvider, dependencyProvider);
  }
}
