// Stand-in for the ridesharing consumer SDK's BookingBusProvider: only the members this app calls.
package app.core;

import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import java.util.List;

import io.grpc.Status;

import javax.inject.Provider;

public final class BookingBusProvider implements Provider<CallHandler<VehicleSearchRequest, List<VehicleMatch>>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public BookingBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public CallHandler<VehicleSearchRequest, List<VehicleMatch>> get() {
    return new CallHandler<VehicleSearchRequest, List<VehicleMatch>>() {
      @Override
      public Callable2<List<VehicleMatch>> handle(VehicleSearchRequest request) {
        return new Callable2<List<VehicleMatch>>() {
          @Override
          public List<VehicleMatch> call() {
            // No trip server: the vehicle search fails as an unreachable server's call does.
            throw Status.UNAVAILABLE.withDescription("no trip server").asRuntimeException();
          }
        };
      }
    };
  }
}
