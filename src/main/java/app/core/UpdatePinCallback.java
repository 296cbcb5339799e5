/*
 * Handles the reply to a PIN update that sends the old and new PIN. On success it posts the
 * success event and passes newPin to view.onPinEntered. Errors with a message that are not
 * connection problems reach the view by status, with 464 calling onOtpSent, and every parsed
 * status is also posted through access$2400.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.network.response.GoPayPinResponse;

final class UpdatePinCallback implements PinNetworkClient.PinCallback {
    private PinFlowPresenter presenter;
    private String newPin;

    UpdatePinCallback(PinFlowPresenter presenter, String newPin) {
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
        // Only the message is required here, so unlike ConfirmPinCallback a null messageTitle can
        // reach onPinResult or onResult.
        if (m == null || m.message == null) {
            presenter.view.showKeyboard();
            return;
        }
        if (m.goPayNetworkError.isDueToFlakyNetworkConnection()) {
            presenter.view.onStart();
            return;
        }
        // For example "429" gives 429, which shows onPinResult with the title and message before
        // the failure event is posted.
        int statusCode = Integer.parseInt(m.goPayNetworkError.getHttpErrorCode());
        presenter.errorMessage = m.message;
        if (statusCode == 464) {
            presenter.view.onOtpSent();
        } else if (statusCode == 429) {
            presenter.view.onPinResult(m.messageTitle, m.message);
        } else {
            presenter.view.onResult(m.messageTitle, m.message);
        }
        PinFlowPresenter.access$2400(presenter, String.valueOf(statusCode), m.message);
    }
}
