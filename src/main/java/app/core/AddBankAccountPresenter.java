package app.core;

import com.obvaria.gopay.bank.model.AddNewBankAccountRequestBody;
import com.obvaria.gopay.bank.model.BankAddedResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * Sends the add-bank-account form and reports the outcome to the view.
 */
public final class AddBankAccountPresenter {
    public final AddBankAccountView view;
    private final ContactsStore goPayService;
    private final EventBus eventBus;
    private final int numberOfBanks;
    private final String bankList;
    private final LanguageResolver userService;
    private final GoPayRepository goPaySdk;
    private final int sourceType;
    public final CompositeSubscription disposables = new CompositeSubscription();

    public AddBankAccountPresenter(AddBankAccountView view, ContactsStore goPayService, EventBus eventBus, int numberOfBanks,
                                   String bankList, LanguageResolver userService, GoPayRepository goPaySdk, int sourceType) {
        this.view = view;
        this.goPayService = goPayService;
        this.eventBus = eventBus;
        this.numberOfBanks = numberOfBanks;
        this.bankList = bankList;
        this.userService = userService;
        this.goPaySdk = goPaySdk;
        this.sourceType = sourceType;
    }

    /**
     * The form's getters are read in the order the activity fills them: the bank code field, the
     * bank name field, the account name and the account number.
     */
    public final void addBankAccount() {
        view.showLoading();
        AddNewBankAccountRequestBody body = new AddNewBankAccountRequestBody(view.getAccountNumber(), view.getHolderName(),
                view.getAccountName(), view.getBankCode());
        disposables.add(goPaySdk.addBankAccount(body, new ErrorHandlingCallback<BankAddedResponse>(view) {
            @Override
            public void onSuccess(BankAddedResponse response) {
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public boolean onError(GoPayError goPayError) {
                view.hideLoading();
                if (!super.onError(goPayError)) {
                    eventBus.post(new ErrorResult(goPayError, AddBankAccountPresenter.class.getName()));
                    view.showError(goPayError);
                }
                return false;
            }
        }));
    }
}
