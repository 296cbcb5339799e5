/*
 * Runs one blocking unary gRPC call for a fixed channel, method and request each time call is
 * invoked, logging both the request and the reply.
 */
package app.core;

import android.util.Log;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Deadline;
import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import java.util.concurrent.TimeUnit;

public final class GrpcRefreshableDataRequest<ReqT, RespT> implements Callable2<RespT>{

    private final Channel channel;

    private final ReqT request;

    private final MethodDescriptor<ReqT, RespT> descriptor;

    private static final CallOptions DEFAULT_OPTIONS = CallOptions.DEFAULT;

    public GrpcRefreshableDataRequest(Channel channel, MethodDescriptor<ReqT, RespT> methodDesc, ReqT request) {
        super();
        this.channel = channel;
        descriptor = methodDesc;
        this.request = request;
    }

    /**
     * Blocks the calling thread until the reply arrives or the deadline passes; errors thrown by
     * ClientCalls, such as a deadline expiry, propagate to the caller.
     */
    public final RespT call() throws Exception {
        Log.i("GrpcRefreshableDataReq", String.format("Calling %s with: %s", descriptor.getFullMethodName(), request));
        Channel channel = this.channel;
        MethodDescriptor<ReqT, RespT> descriptor = this.descriptor;
        CallOptions callOptions = DEFAULT_OPTIONS;
        // The deadline is created on each call, so every invocation gets its own ten seconds
        // counted from now.
        Deadline deadline = Deadline.after(10L, TimeUnit.SECONDS);
        CallOptions callOptionsWithDeadline = callOptions.withDeadline(deadline);
        Object grpcResponse = ClientCalls.blockingUnaryCall(channel, descriptor, callOptionsWithDeadline, this.request);
        Log.i("GrpcRefreshableDataReq", String.format("%s returned: %s", this.descriptor.getFullMethodName(), grpcResponse));
        return (RespT) grpcResponse;
    }

}
