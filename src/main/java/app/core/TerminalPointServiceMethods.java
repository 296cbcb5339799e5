/*
 * Supplies lazily built gRPC method descriptors for two unary calls on the terminal point service:
 * searching pickup points and computing route previews. Each getter reads its volatile field. Only
 * when that field is null does it take the class lock, check again, build the descriptor and
 * publish it, so all callers share one instance per method. Request and response marshallers come
 * from the default instances of the message types, and both descriptors are marked for sampling to
 * local tracing. Both getters lock the same class object, so one getter's first build briefly
 * blocks the other's.
 */
package app.core;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class TerminalPointServiceMethods {
    /**
     * No instances are made; all members are static.
     */
    private TerminalPointServiceMethods() {
    }

    /**
     * Cached descriptor. It is volatile so that the unlocked first read sees a fully built object.
     */
    private static volatile MethodDescriptor<unnamed.OrderingRequest, Snapshot> SEARCH_PICKUP_POINTS_METHOD = null;

    public static MethodDescriptor<unnamed.OrderingRequest, Snapshot> getSearchPickupPointsMethod() {
        MethodDescriptor<unnamed.OrderingRequest, Snapshot> methodDescriptor = SEARCH_PICKUP_POINTS_METHOD;
        if (methodDescriptor == null) {
            synchronized (TerminalPointServiceMethods.class) {
                methodDescriptor = SEARCH_PICKUP_POINTS_METHOD;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<unnamed.OrderingRequest, Snapshot> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    // generateFullMethodName joins service and method with a slash, giving
                    // "maps.fleetengine.v1.TerminalPointService/SearchPickupPoints".
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("maps.fleetengine.v1.TerminalPointService", "SearchPickupPoints");
                    builder.sampledToLocalTracing = true;
                    // Marshallers are derived from each type's default instance, which serves as
                    // the prototype for encoding and decoding.
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(unnamed.OrderingRequest.getDefaultInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(Snapshot.getDefaultInstance());
                    methodDescriptor = new MethodDescriptor<>(builder.type, builder.fullMethodName, builder.requestMarshaller, builder.responseMarshaller, builder.sampledToLocalTracing);
                    // Published only after construction finishes, so a thread that skips the lock
                    // never sees a half-set descriptor.
                    SEARCH_PICKUP_POINTS_METHOD = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    private static volatile MethodDescriptor<unnamed.RouteRequest, Batch> COMPUTE_ROUTE_PREVIEWS_METHOD = null;

    /**
     * Same lazy, double-checked pattern as getSearchPickupPointsMethod, applied to
     * ComputeRoutePreviews.
     */
    public static MethodDescriptor<unnamed.RouteRequest, Batch> getComputeRoutePreviewsMethod() {
        MethodDescriptor<unnamed.RouteRequest, Batch> methodDescriptor = COMPUTE_ROUTE_PREVIEWS_METHOD;
        if (methodDescriptor == null) {
            synchronized (TerminalPointServiceMethods.class) {
                methodDescriptor = COMPUTE_ROUTE_PREVIEWS_METHOD;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<unnamed.RouteRequest, Batch> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("maps.fleetengine.v1.TerminalPointService", "ComputeRoutePreviews");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(unnamed.RouteRequest.getDefaultInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(Batch.getDefaultInstance());
                    methodDescriptor = new MethodDescriptor<>(builder.type, builder.fullMethodName, builder.requestMarshaller, builder.responseMarshaller, builder.sampledToLocalTracing);
                    COMPUTE_ROUTE_PREVIEWS_METHOD = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
