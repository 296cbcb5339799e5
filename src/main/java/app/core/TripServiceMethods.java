/*
 * Provides the gRPC descriptor for the unary GetTrip call, which sends a Report and returns a
 * TripRecord, plus a stub type bound to a channel. The descriptor is built once under the class
 * lock and cached in a volatile field. The stub carries the channel and call options, and its
 * build override lets gRPC derive copies with changed options.
 */
package app.core;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;

public final class TripServiceMethods {
    private TripServiceMethods() {
    }

    /**
     * Cached descriptor. It is volatile so that the unlocked read in getGetTripMethod sees a fully
     * built value.
     */
    private static volatile MethodDescriptor<Report, TripRecord> GET_TRIP_METHOD = null;

    public static MethodDescriptor<Report, TripRecord> getGetTripMethod() {
        MethodDescriptor<Report, TripRecord> methodDescriptor = GET_TRIP_METHOD;
        if (methodDescriptor == null) {
            // The second check under the lock keeps two first callers from each building and
            // publishing a descriptor.
            synchronized (TripServiceMethods.class) {
                methodDescriptor = GET_TRIP_METHOD;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<Report, TripRecord> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("maps.fleetengine.v1.TripService", "GetTrip");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(Report.getDefaultInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(TripRecord.getDefaultInstance());
                    methodDescriptor = new MethodDescriptor<>(builder.type, builder.fullMethodName, builder.requestMarshaller, builder.responseMarshaller, builder.sampledToLocalTracing);
                    GET_TRIP_METHOD = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Goes through the package-visible constructor because the one-argument constructor is
     * private.
     */
    public static TripServiceStub newStub(Channel channel) {
        return new TripServiceStub(channel, (byte) 0);
    }

    public static final class TripServiceStub extends AbstractStub {
        private TripServiceStub(Channel channel) {
            super(channel);
        }

        private TripServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override // io.grpc.stub.AbstractStub
        public final AbstractStub build(Channel channel, CallOptions callOptions) {
            return new TripServiceStub(channel, callOptions);
        }

        TripServiceStub(Channel channel, byte b) {
            this(channel);
        }
    }
}
