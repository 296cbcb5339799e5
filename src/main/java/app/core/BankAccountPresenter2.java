/*
 * Loads the user's bank accounts and sets one as default, putting the view into its loading state
 * before each request and handing the outcome to LoadAccountsCallback or SetDefaultCallback, which
 * read this presenter's view and eventBus. Every request's subscription goes into disposables, so
 * one clear of that set drops them all.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;

public final class BankAccountPresenter2 {
    public final CompositeSubscription disposables = new CompositeSubscription();
    private final GoPayRepository goPayService;
    public final EventBus eventBus;
    public final ContactsStore goPaySdk;
    public final GoPayNavigation goPayRemoteConfigService;
    public final BankAccountsView view;
    public long balance;
    public boolean hasDefaultAccount;
    /** Set while the amount field is being rewritten, so the text watcher skips that edit. */
    public boolean isFormattingAmount;

    public BankAccountPresenter2(BankAccountsView view, GoPayRepository goPayService, EventBus eventBus,
            ContactsStore goPaySdk, GoPayNavigation goPayRemoteConfigService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(goPayService, "goPayService");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(goPaySdk, "goPaySdk");
        Intrinsics.checkNotNullParameter(goPayRemoteConfigService, "goPayRemoteConfigService");
        this.view = view;
        this.goPayService = goPayService;
        this.eventBus = eventBus;
        this.goPaySdk = goPaySdk;
        this.goPayRemoteConfigService = goPayRemoteConfigService;
        // The balance is read once here, and no method of this class refreshes it.
        balance = GoPayUiUtils.getBalanceForAnalytics(goPaySdk);
    }

    public final void loadBankAccounts() {
        view.showLoading();
        disposables.add(goPayService.getBankList(new LoadAccountsCallback(this, this.view)));
    }

    private String selectedAccountId;

    /**
     * A null account is ignored and no loading is shown. Otherwise selectedAccountId takes the
     * account's name before the request, so it keeps that value even if the request fails, and the
     * bankIdentifier is what is sent.
     */
    public final void setDefaultAccount(BankAccount accountDataModel) {
        if (accountDataModel != null) {
            selectedAccountId = accountDataModel.accountName;
            view.showLoading();
            disposables.add(goPayService.setDefaultAccount(accountDataModel.bankIdentifier, new SetDefaultCallback(this, accountDataModel, this.view)));
        }
    }

    /**
     * Dots are stripped as grouping marks, so "1.250.000" gives 1250000 and "" gives 0; any other
     * non-digit, such as a comma, makes Long.parseLong throw NumberFormatException.
     */
    public static long parseAmount(String value) {
        Regex dotRegex = new Regex("\\.");
        String cleanValue = dotRegex.replace(value, "");
        return cleanValue.length() > 0 ? Long.parseLong(cleanValue) : 0;
    }
}
