// Stand-in for the ridesharing consumer SDK's RemoteSource: only the members this app calls.
package app.core;

public final class RemoteSource {
  /** A client over the SDK's gRPC channel. */
  public static final class Client {
    public final GrpcChannelManager channelManager;

    public Client(GrpcChannelManager channelManager) {
      this.channelManager = channelManager;
    }
  }
}
