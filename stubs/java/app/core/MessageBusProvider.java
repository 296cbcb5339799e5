// Stand-in for the ridesharing consumer SDK's MessageBusProvider: only the members this app calls.
package app.core;

import javax.inject.Provider;

public final class MessageBusProvider implements Provider<TypedBus<unnamed.MessageRequest, MessageResult>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public MessageBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public TypedBus<unnamed.MessageRequest, MessageResult> get() {
    return new TypedBus<>();
  }
}
