/*
 * Holds the injected CoreAuthService in a public field. It also declares Callback2, the
 * success-or-failure listener that AuthRepositorySubscriber reports to.
 */
package app.core;

import com.obvaria.app.network.NetworkError;

import javax.inject.Inject;


public class CustomerService {

    public interface Callback2 {
        void onSuccess();

        void onError(NetworkError error);
    }

    public CoreAuthService dataSource;

    @Inject
    public CustomerService(CoreAuthService dataSource) {
        this.dataSource = dataSource;
    }
}
