/*
 * Interface for a holder of a gRPC Channel that can be shut down and given an auth token factory.
 */
package app.core;

import com.google.android.libraries.ridesharing.common.AuthTokenFactory;

import io.grpc.Channel;

public interface GrpcChannelManager {

	Channel getChannel();

	void shutdown();

	void setAuthTokenFactory(AuthTokenFactory authTokenFactory);

}
