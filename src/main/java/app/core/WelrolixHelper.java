package app.core;

import com.obvaria.help.WelrolixNetworkService;

/**
 * Holds the network service. WelrolixListener reports success or failure to callers.
 */
public final class WelrolixHelper {
    WelrolixNetworkService networkService;

    public interface WelrolixListener {
        void onFailure(Throwable th);

        void onSuccess();
    }

    public WelrolixHelper(WelrolixNetworkService networkService2) {
        this.networkService = networkService2;
    }
}
