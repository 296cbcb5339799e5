// Stand-in for the ridesharing consumer SDK's MessageBusProvider: only the members this app calls.
package app.core;

import io.grpc.Status;

import javax.inject.Provider;

public final class MessageBusProvider implements Provider<CallHandler<unnamed.OrderingRequest, Snapshot>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public MessageBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public CallHandler<unnamed.OrderingRequest, Snapshot> get() {
    return new CallHandler<unnamed.OrderingRequest, Snapshot>() {
      @Override
      public Callable2<Snapshot> handle(unnamed.OrderingRequest request) {
        return new Callable2<Snapshot>() {
          @Override
          public Snapshot call() {
            // No trip server: the pickup point search fails as an unreachable server's call does.
            throw Status.UNAVAILABLE.withDescription("no trip server").asRuntimeException();
          }
        };
      }
    };
  }
}
