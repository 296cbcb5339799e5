// Stand-in for the ridesharing consumer SDK's PushBusProvider: only the members this app calls.
package app.core;

import javax.inject.Provider;

public final class PushBusProvider implements Provider<TypedBus<unnamed.PushRequest, PushResult>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public PushBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public TypedBus<unnamed.PushRequest, PushResult> get() {
    return new TypedBus<>();
  }
}
