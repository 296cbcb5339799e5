/*
 * Turns a profile response or failure into a rebuild of the launcher banners, hiding the loading
 * indicator first in both cases.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

public final class LauncherProfileCallback implements ResponseCallback {

    private GoPayLauncherPresenter presenter;

    public LauncherProfileCallback(GoPayLauncherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        DetailedProfileResponse it = (DetailedProfileResponse) response;
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.view.hideLoading();
        String kycDetailStatus = it.data != null ? it.data.kycDetailStatus : null;
        // With no profile data the status is null and the PIN banner is requested; otherwise it is
        // requested only when pinSetup is false.
        GoPayLauncherPresenter.populateLauncherItems(this.presenter, kycDetailStatus, it.data != null ? !it.data.pinSetup : true);
    }

    @Override
    public final boolean onError(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.presenter.view.hideLoading();
        // On failure the store's last known KYC status and PIN status stand in, so banners can
        // still appear; the method always returns false.
        GoPayLauncherPresenter.populateLauncherItems(this.presenter, this.presenter.goPaySdk.getLastKnownKycStatus().kycStatus, !this.presenter.goPaySdk.getPinStatus().pinStatus);
        return false;
    }
}
