package app.core;

import com.obvaria.app.network.NetworkError;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Keeps the injected auth service in a public field, which AuthRepositorySubscriber reads.
 */
public class CustomerService {

    /**
     * Callback for outcomes that only report success or a NetworkError.
     */
    public interface Callback2 {
        void onSuccess();

        void onError(NetworkError error);
    }

    /**
     * Reports the result of a Facebook connect request to the callback: any response is a success,
     * a failure is wrapped in NetworkError.
     */
    public static final class FbConnectSubscriber extends Subscriber<Object> {
        private final CustomerService service;
        private final Callback2 callback;

        public FbConnectSubscriber(CustomerService service, Callback2 callback) {
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void onNext(Object response) {
            callback.onSuccess();
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            callback.onError(new NetworkError(e));
        }
    }

    public CoreAuthService dataSource;

    @Inject
    public CustomerService(CoreAuthService dataSource) {
        this.dataSource = dataSource;
    }
}
