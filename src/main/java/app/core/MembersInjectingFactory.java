/*
 * Each get() call builds a new RatingPresenter from the RatingFlowDependencies provider and then
 * fills its injectable members, so no presenter is shared between calls.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a {@link RatingPresenter} and injects its members.
 */
public final class MembersInjectingFactory implements Factory<RatingPresenter> {
  private final MembersInjector<RatingPresenter> membersInjector;
  private final Provider<RatingFlowDependencies> provider;

  @Override
  public final RatingPresenter get() {
    MembersInjector<RatingPresenter> injector = this.membersInjector;
    // Constructor injection comes first and member injection only afterwards, so the constructor
    // must not rely on injected fields.
    RatingPresenter presenter = new RatingPresenter(this.provider.get());
    injector.injectMembers(presenter);
    return presenter;
  }

  private MembersInjectingFactory(MembersInjector<RatingPresenter> membersInjector, Provider<RatingFlowDependencies> provider) {
    // These asserts run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<RatingPresenter> create(MembersInjector<RatingPresenter> membersInjector, Provider<RatingFlowDependencies> provider) {
    return new MembersInjectingFactory(membersInjector, provider);
  }
}
