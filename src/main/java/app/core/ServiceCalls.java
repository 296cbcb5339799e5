/*
 * Builds gRPC vehicle search calls that share one method descriptor, using a channel taken from
 * the channel manager.
 */
package app.core;

import io.grpc.MethodDescriptor;

public final class ServiceCalls {
    /**
     * Fetched once at class load and reused for every call.
     */
    private static final MethodDescriptor<VehicleSearchRequest, VehicleSearchResponse> descriptor = VehicleSearchGrpc.methodDescriptor();

    public static final Callable2 createCall(GrpcChannelManager channelManager, VehicleSearchRequest vehicleSearchRequest) {
        // The manager's channel is read once, when the call is created.
        return new GrpcRefreshableDataRequest<>(channelManager.getChannel(), descriptor, vehicleSearchRequest);
    }

    static CallHandler<VehicleSearchRequest, VehicleSearchResponse> createHandler(GrpcChannelManager channelManager) {
        return new CallHandlerImpl(channelManager);
    }
}
