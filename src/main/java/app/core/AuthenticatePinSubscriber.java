package app.core;

import com.obvaria.gopay.sdk.pin.network.GoPinNetworkError;

/**
 * Hands the authenticate-PIN result to the callback; a failure is first turned into error details
 * using the client's context.
 */
final class AuthenticatePinSubscriber extends rx.Subscriber<Object> {
    private final PinNetworkClient client;
    private final PinNetworkClient.PinCallback callback;

    AuthenticatePinSubscriber(PinNetworkClient client, PinNetworkClient.PinCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(new GoPinNetworkError(e, client.contextHolder).getErrorDetailsFromResponse());
    }

    @Override
    public void onNext(Object response) {
        callback.onSuccess(response);
    }
}
