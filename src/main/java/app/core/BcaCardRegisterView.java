package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen that registers a BCA card or updates its daily top-up limit: BcaCardPresenter drives it
 * through the access-token fetch, the card registration and the limit update.
 */
public interface BcaCardRegisterView extends PaymentCallback {
    /** Whether the phone-state permission the BCA form needs is granted. */
    boolean isFormValid();

    void showPermissionDialog();

    /** Starts the flow once the permission is there. */
    void finishScreen();

    /** Progress while the access token is fetched. */
    void clearForm();

    /** Hides whatever progress dialog is showing. */
    void showEmptyState();

    /** Shows the form for a new card. */
    void showRegisterSuccess();

    /** Shows the form for updating the limit of an existing card. */
    void hideProgress();

    void handleGenericError();

    void showFailedToFetchSdkCredentials(GoPayError error);

    void showNoInternetConnection(Function0<Unit> retry);

    /** Progress while the card is registered. */
    void showProgress();

    /** Progress while the daily limit is updated. */
    void showCardForm();

    /** Dismisses the progress dialog. */
    void retry();

    void goBack();

    void showStep(int limit);

    void onFailedToSendCardRegistrationDetailsToServer(BcaCardRegisterRequest cardRegisterRequest, GoPayError error);

    void onFailedToUpdateCardDetails(String cardId, String maxLimit, GoPayError error);
}
