/*
 * Finishes a profile refresh by replaying the presenter's stored actionCode and then notifying the
 * view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

public final class ProfileRefreshCallback extends ErrorHandlingCallback {

    private GoPayHomePresenter presenter;

    public ProfileRefreshCallback(GoPayHomePresenter presenter, PaymentCallback callback) {
        super(callback);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        DetailedProfileResponse it = (DetailedProfileResponse) response;
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.view.hideLoading();
        // dispatchAction runs before onProfileRefreshed, so the view hears of the refresh only
        // after the action's navigation or notice has been issued.
        this.presenter.dispatchAction(this.presenter.actionCode);
        this.presenter.view.onProfileRefreshed();
    }

    @Override
    public final boolean onError(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.presenter.eventBus.post(new ErrorResult(error, GoPayHomePresenter.class.getName()));
        this.presenter.view.hideLoading();
        if (!super.onError(error)) {
            // With cached LastKnownProfileDetails on the error, the action and the notification
            // still run as on success; otherwise the profile error is shown and the action is
            // dropped.
            if ((error.getLastKnown() == null || !(error.getLastKnown() instanceof LastKnownProfileDetails)) ) {
                this.presenter.view.showProfileError(error.getMessageTitle(), error.getMessage());
            } else {
                this.presenter.dispatchAction(this.presenter.actionCode);
                this.presenter.view.onProfileRefreshed();
            }
        }
        return false;
    }
}
