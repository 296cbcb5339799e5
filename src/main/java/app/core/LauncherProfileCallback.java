package app.core;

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
        RuntimeChecks.checkParameterNotNull(it, "it");
        this.presenter.view.hideLoading();
        String kycDetailStatus = it.data != null ? it.data.kycDetailStatus : null;
        GoPayLauncherPresenter.populateLauncherItems(this.presenter, kycDetailStatus, it.data != null ? !it.data.pinSetup : true);
    }

    @Override
    public final boolean onError(GoPayError error) {
        RuntimeChecks.checkParameterNotNull(error, "error");
        this.presenter.view.hideLoading();
        GoPayLauncherPresenter.populateLauncherItems(this.presenter, this.presenter.goPaySdk.getKycDocument().status, !this.presenter.goPaySdk.getPinStatus().pinSetup);
        return false;
    }
}
