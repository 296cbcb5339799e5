/*
 * Finishes the profile load that comes before deep-link handling: on success it runs
 * handleDeepLink, and on failure it reports the error and may still continue from cached data.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

public final class ProfileLoadCallback extends ErrorHandlingCallback {

    private GoPayHomePresenter presenter;

    public ProfileLoadCallback(GoPayHomePresenter presenter, PaymentCallback callback) {
        super(callback);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        DetailedProfileResponse it = (DetailedProfileResponse) response;
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.view.hideLoading();
        GoPayHomePresenter.handleDeepLink(this.presenter);
    }

    @Override
    public final boolean onError(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.presenter.view.hideLoading();
        // The error event is posted before the base handler runs, so it goes out even when the
        // base class handles the error.
        this.presenter.eventBus.post(new ErrorResult(error, GoPayHomePresenter.class.getName()));
        if (!super.onError(error)) {
            // An error carrying LastKnownProfileDetails lets the deep link proceed on cached
            // profile data; any other last-known value, or none, shows the profile error.
            if ((error.getLastKnown() == null || !(error.getLastKnown() instanceof LastKnownProfileDetails)) ) {
                this.presenter.view.showProfileError(error.getMessageTitle(), error.getMessage());
            } else {
                GoPayHomePresenter.handleDeepLink(this.presenter);
            }
        }
        return false;
    }
}
