/*
 * Handles the reply to the OTP-less set or reset request sent by PinFlowPresenter.setPin. Success
 * and status 462 both call view.onResendCode. Other errors reach the view by status, and errors
 * without network details go to onPinSubmitted with an empty message. No event is posted for
 * either outcome.
 */
package app.core;

final class SetPinCallback implements PinNetworkClient.PinCallback {
    private PinFlowPresenter presenter;

    SetPinCallback(PinFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        presenter.view.onCardAdded();
        presenter.view.onResendCode();
    }

    @Override
    public final void onError(GoPinErrorInfo m) {
        presenter.view.onCardAdded();
        // Unlike the other PIN callbacks, this checks goPayNetworkError rather than the message,
        // so a null message can still reach onPinSubmitted below.
        if (m == null || m.goPayNetworkError == null) {
            presenter.view.onPinSubmitted("");
            return;
        }
        if (m.goPayNetworkError.isDueToFlakyNetworkConnection()) {
            presenter.view.onStart();
            return;
        }
        int statusCode = Integer.parseInt(m.goPayNetworkError.getHttpErrorCode());
        // Stored before branching, so errorMessage holds the server's message whichever view call
        // follows.
        presenter.errorMessage = m.message;
        if (statusCode == 462) {
            presenter.view.onResendCode();
        } else if (statusCode == 466) {
            presenter.view.onNext();
        } else if (statusCode == 429) {
            presenter.view.onPinResult(m.messageTitle, m.message);
        } else {
            presenter.view.onPinSubmitted(m.message);
        }
    }
}
