/*
 * Handles the reply to the set or reset request that PinFlowPresenter.onPinEntered sends with the
 * OTP, and passes the outcome to the presenter's view. Every reply first calls view.onCardAdded. A
 * successful response posts the success event through access$2500 and hands the new PIN to
 * view.onPinEntered. Errors that carry full details and are not connection problems are routed by
 * HTTP status and also reported through access$2400.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.network.response.GoPayPinResponse;

final class ConfirmPinCallback implements PinNetworkClient.PinCallback {
    private PinFlowPresenter presenter;
    /**
     * Captured when the callback is built, so onSuccess reports this value even if presenter.pin
     * is changed afterwards.
     */
    private String newPin;

    ConfirmPinCallback(PinFlowPresenter presenter, String newPin) {
        this.presenter = presenter;
        this.newPin = newPin;
    }

    @Override
    public final void onSuccess(Object response) {
        GoPayPinResponse pinResponse = (GoPayPinResponse) response;
        presenter.view.onCardAdded();
        if (pinResponse.success) {
            PinFlowPresenter.access$2500(presenter);
            presenter.view.onPinEntered(newPin);
        } else {
            presenter.view.showKeyboard();
        }
    }

    @Override
    public final void onError(GoPinErrorInfo m) {
        presenter.view.onCardAdded();
        // An error without a message or a title is shown as a retry through showKeyboard, and no
        // status is parsed or reported.
        if (m == null || m.message == null || m.messageTitle == null) {
            presenter.view.showKeyboard();
            return;
        }
        if (m.goPayNetworkError.isDueToFlakyNetworkConnection()) {
            presenter.view.onStart();
            return;
        }
        // getHttpErrorCode must return a decimal string, or parseInt throws NumberFormatException;
        // for example "464" becomes 464 and takes the onCancel branch.
        int statusCode = Integer.parseInt(m.goPayNetworkError.getHttpErrorCode());
        presenter.errorMessage = m.message;
        if (statusCode == 463) {
            presenter.view.onPinChanged(m.message);
        } else if (statusCode == 464) {
            presenter.view.onCancel();
        } else if (statusCode == 429) {
            presenter.view.onPinResult(m.messageTitle, m.message);
        } else {
            presenter.view.onResult(m.messageTitle, m.message);
        }
        // Runs after whichever branch was taken, so every parsed status, including 429, is posted
        // together with the message.
        PinFlowPresenter.access$2400(presenter, String.valueOf(statusCode), m.message);
    }
}
