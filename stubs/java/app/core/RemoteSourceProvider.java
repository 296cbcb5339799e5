// Stand-in for the ridesharing consumer SDK's RemoteSourceProvider: only the members this app calls.
package app.core;

import javax.inject.Provider;

public final class RemoteSourceProvider implements Provider<RemoteSource.Client> {
  private final Provider<GrpcChannelManager> channelProvider;

  public RemoteSourceProvider(Provider<GrpcChannelManager> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public RemoteSource.Client get() {
    return new RemoteSource.Client(channelProvider.get());
  }
}
