// Stand-in for the ridesharing consumer SDK's BookingBusProvider: only the members this app calls.
package app.core;

import javax.inject.Provider;

public final class BookingBusProvider implements Provider<TypedBus<VehicleSearchRequest, VehicleSearchResult>> {
  private final Provider<GrpcChannelManager> channelProvider;

  public BookingBusProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public TypedBus<VehicleSearchRequest, VehicleSearchResult> get() {
    return new TypedBus<>();
  }
}
