/*
 * Wraps an outgoing gRPC call so that an authorization header with a bearer token is added just
 * before the call starts. The token comes from the owning client's token provider and is chosen by
 * the Fleet Engine service that the method belongs to.
 */
package app.core;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

final class AuthorizedClientCall extends ForwardingClientCall.SimpleForwardingClientCall {
  private final FleetClient owner;
  private final MethodDescriptor methodDescriptor;
  private final CallOptions callOptions;

  AuthorizedClientCall(FleetClient owner, ClientCall call, MethodDescriptor methodDescriptor, CallOptions callOptions) {
    super(call);
    this.owner = owner;
    this.methodDescriptor = methodDescriptor;
    this.callOptions = callOptions;
  }

  @Override
  public final void start(ClientCall.Listener listener, Metadata headers) {
    // The full method name begins with its service name, so a prefix test sends vehicle, trip and
    // terminal point calls each to their own token getter.
    String methodName = this.methodDescriptor.fullMethodName;
    String token;
    if (methodName.startsWith("maps.fleetengine.v1.VehicleService")) {
      token = FleetClient.getTokenProvider(this.owner).getVehicleServiceToken();
    } else {
      if (methodName.startsWith("maps.fleetengine.v1.TripService")) {
        // Trip tokens are scoped per trip: the trip id is read from the call options under the
        // client's trip id key.
        token = FleetClient.getTokenProvider(this.owner).getTripServiceToken((String)this.callOptions.getOption(FleetClient.tripIdOption));
      } else {
        if (!methodName.startsWith("maps.fleetengine.v1.TerminalPointService")) {
          String name = String.valueOf(methodName);

          // A method of any other service fails here, before the wrapped call is started.
          throw new RuntimeException(name.length() != 0 ? "Unexpected method: ".concat(name) : new String("Unexpected method: "));
        }
        token = FleetClient.getTokenProvider(this.owner).getTerminalPointServiceToken();
      }
    }
    Metadata.Key authorizationKey = FleetClient.getAuthorizationKey();
    String tokenText = String.valueOf(token);
    headers.put(authorizationKey, tokenText.length() != 0 ? "Bearer ".concat(tokenText) : new String("Bearer "));
    // The header has to be in place before delegating, because start is where the headers are
    // sent.
    super.start(listener, headers);
  }
}
