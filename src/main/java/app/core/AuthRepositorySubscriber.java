/*
 * Adapts an Rx subscription to CustomerService.Callback2: each emitted value reports success, and
 * an error is wrapped in NetworkError and reported as failure.
 */
package app.core;

import com.obvaria.app.network.NetworkError;

import rx.Subscriber;

public final class AuthRepositorySubscriber extends Subscriber<Object> {
    private CustomerService repository;
    private CustomerService.Callback2 callback;

    public AuthRepositorySubscriber(CustomerService repository, CustomerService.Callback2 callback) {
        this.repository = repository;
        this.callback = callback;
    }


    @Override
    public void onNext(Object response) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric user id, and then
        // onSuccess is not reached.
        String objectId = repository.dataSource.getSessionCache().getUserId();

        ResultMessage.Status2 status = new ResultMessage.Status2(Integer.valueOf(objectId),
                "OK","Yo");

        callback.onSuccess();

    }

    /**
     * Completion does nothing, so a stream that completes without emitting calls neither callback
     * method.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onError(new NetworkError(e));
    }
}
