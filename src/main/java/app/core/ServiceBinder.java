package app.core;

import com.google.android.libraries.ridesharing.common.AuthTokenFactory;

/**
 * Holds the AuthTokenFactory bound to a service; null until one is bound.
 */
public final class ServiceBinder implements GrpcChannelManager {
    AuthTokenFactory authTokenFactory;
    io.grpc.ManagedChannel channel;

    public static ServiceBinder create(android.content.Context context, java.util.concurrent.ScheduledExecutorService executor) {
        return new ServiceBinder(null);
    }

    @Override
    public io.grpc.Channel getChannel() {
        return channel;
    }

    @Override
    public void shutdown() {
        if (channel != null) {
            channel.shutdown();
        }
    }

    @Override
    public void setAuthTokenFactory(AuthTokenFactory authTokenFactory) {
        this.authTokenFactory = authTokenFactory;
    }

    public ServiceBinder(AuthTokenFactory authTokenFactory) {
        this.authTokenFactory = authTokenFactory;
    }

    public static AuthTokenFactory getAuthTokenFactory(ServiceBinder binder) {
        return binder.authTokenFactory;
    }
}
