// Stand-in for the ridesharing consumer SDK's PushBusProvider: only the members this app calls.
package app.core;

import io.grpc.Status;

import javax.inject.Provider;

public final class PushBusProvider implements Provider<CallHandler<unnamed.RouteRequest, Batch>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public PushBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public CallHandler<unnamed.RouteRequest, Batch> get() {
    return new CallHandler<unnamed.RouteRequest, Batch>() {
      @Override
      public Callable2<Batch> handle(unnamed.RouteRequest request) {
        return new Callable2<Batch>() {
          @Override
          public Batch call() {
            // No trip server: the route preview request fails as an unreachable server's call does.
            throw Status.UNAVAILABLE.withDescription("no trip server").asRuntimeException();
          }
        };
      }
    };
  }
}
