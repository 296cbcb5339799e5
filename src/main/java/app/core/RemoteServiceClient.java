/*
 * Abstract client for a remote service connection. Subclasses supply the service handle,
 * connection status, callback registration and disconnect. create returns a Builder that carries
 * only the Context.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

public abstract class RemoteServiceClient {
    /**
     * Declared to throw RemoteException when the remote call fails.
     */
    public abstract DefaultHolders.Service getService() throws RemoteException;

    public static Builder create(Context context) {
        return new Builder(context, (byte) 0);
    }

    public abstract void registerCallback(ConnectionState.Listener callback);

    public static final class Builder {
        public final Context context;

        Builder(Context context, byte b) {
            this(context);
        }

        private Builder(Context context) {
            this.context = context;
        }
    }

    public abstract boolean isConnected();


    public abstract void disconnect();
}
