/*
 * View contract for the payment widget, extending PaymentSheetView with item and model display,
 * progress indicators and loaders, selection changes, error and informational dialogs, and
 * deeplink handling. The selection methods take a selected flag together with the PaymentModelType
 * it applies to.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;

import java.util.List;

public interface PaymentWidgetView2
extends PaymentSheetView {
    public void addItem(GoPayPaymentModel item);

    public void dismiss();

    public String getMessage(int resId);

    public void hideProgress();

    public void onBack();

    public void selectModel(PaymentModelType paymentModelType);

    /**
     * The listener takes no arguments, so it cannot tell which item was clicked.
     */
    public void setItemClickListener(Function0<Unit> listener);

    public void showAddCard();

    public void showError(String title, String message);

    public void showNoOptions();

    /**
     * Takes GoPayPaymentModel items, while showPaymentModels accepts a list of any
     * PaymentModelType subtype.
     */
    public void showPaymentItems(List<GoPayPaymentModel> items);

    public void showPaymentModels(List<? extends PaymentModelType> paymentModelTypes);

    public void showProgress();

    public void toggleSelection(boolean selected, PaymentModelType paymentModelType);

    public void updateSelection(boolean selected, PaymentModelType paymentModelType);

    // The payment methods list view's own steps (IGoPayPaymentMethodsListView).
    public void onFetchedCardList(List<PaymentModelType> paymentModelTypes);

    public void onFetchedPaymentOptions(List<GoPayPaymentModel> list);

    public void stopLoading();

    public void showPaymentModel(PaymentModelType paymentModelType);

    /**
     * Returns a boolean for the given deeplink string, apart from openDeeplink, so a caller can
     * test a link before opening it.
     */
    public boolean canOpenDeeplink(String deeplink);

    public void openDeeplink(String deeplink);

    public void showInstallPaylahApp();

    public void openPaylahStore();

    public void showErrorDialog(String title, String message);

    public void showUnableToProcessDialog();

    public void showFullScreenLoader();

    public void hideFullScreenLoader();

    public void showDifferentPhoneDialog();

    public void showPaymentOptionError(GoPayPaymentModel paymentOption);
}
