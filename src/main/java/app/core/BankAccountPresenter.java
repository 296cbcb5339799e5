/*
 * Drives the bank account screen. Each of the three operations shows loading on the view, starts a
 * GoPayRepository call with a callback, and adds the returned Subscription to disposables. On
 * success the callback hides loading and calls the matching view method. On failure it hides
 * loading and lets ErrorHandlingCallback try first. Only when that returns false does it post an
 * ErrorResult on the event bus and call showError with an operation code: 12 for fetch, 10 for set
 * default, 11 for delete. joinBankNames is a static helper that needs no instance.
 */
package app.core;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import com.obvaria.gopay.sdk.network.GoPayError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BankAccountPresenter {
   private final GoPayRepository goPayService;
   private final BankInfoView bankInfoView;
   private final EventBus eventBus;
   /**
    * Public so the owner can unsubscribe pending calls together; nothing in this class clears it.
    */
   public final CompositeSubscription disposables;

   /**
    * Static accessors used by the anonymous callbacks below to reach the presenter's fields.
    */
   public static final EventBus getEventBus(BankAccountPresenter presenter) {
      return presenter.eventBus;
   }

   public static final BankInfoView getBankInfoView(BankAccountPresenter presenter) {
      return presenter.bankInfoView;
   }

   public final void fetchBankAccounts() {
      this.bankInfoView.showLoading();
      Subscription subscription = this.goPayService.getBankList(new ErrorHandlingCallback((PaymentCallback)this.bankInfoView) {
         @Override
         public void onSuccess(Object it) {
            // The result is cast to a raw List, so any other type would throw ClassCastException
            // here.
            List accounts = (List)it;
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            getBankInfoView(BankAccountPresenter.this).showBankAccounts(accounts);
         }

         @Override
         public boolean onError(GoPayError goPayError) {
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            // When super.onError returns true, the base class has dealt with the error and no
            // event or showError follows.
            if(!super.onError(goPayError)) {
               BankAccountPresenter.getEventBus(BankAccountPresenter.this).post(new ErrorResult(goPayError, BankAccountPresenter.class.getName()));
               // Fetch concerns no single account, so null is passed as the account id.
               getBankInfoView(BankAccountPresenter.this).showError(goPayError, 12, (String)null);
            }

            return false;
         }
      });
      this.disposables.add(subscription);
   }

   public final void setDefaultAccount(String bankIdentifier) {
      BankInfoView view = this.bankInfoView;
      view.showLoading();
      Subscription subscription = this.goPayService.setDefaultAccount(bankIdentifier, new ErrorHandlingCallback((PaymentCallback)this.bankInfoView) {
         @Override
         public void onSuccess(Object it) {
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            getBankInfoView(BankAccountPresenter.this).onDefaultAccountSet();
         }

         @Override
         public boolean onError(GoPayError goPayError) {
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            if(!super.onError(goPayError)) {
               BankAccountPresenter.getEventBus(BankAccountPresenter.this).post(new ErrorResult(goPayError, BankAccountPresenter.class.getName()));
               // The account id is passed so the view knows which account the failed call was for.
               getBankInfoView(BankAccountPresenter.this).showError(goPayError, 10, bankIdentifier);
            }

            return false;
         }
      });
      this.disposables.add(subscription);
   }

   public final void deleteAccount(String bankIdentifier) {
      BankInfoView view = this.bankInfoView;
      view.showLoading();
      Subscription subscription = this.goPayService.deleteBankAccount(bankIdentifier, new ErrorHandlingCallback((PaymentCallback)this.bankInfoView) {
         @Override
         public void onSuccess(Object response) {
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            getBankInfoView(BankAccountPresenter.this).onAccountDeleted();
         }

         @Override
         public boolean onError(GoPayError goPayError) {
            getBankInfoView(BankAccountPresenter.this).hideLoading();
            if(!super.onError(goPayError)) {
               BankAccountPresenter.getEventBus(BankAccountPresenter.this).post(new ErrorResult(goPayError, BankAccountPresenter.class.getName()));
               getBankInfoView(BankAccountPresenter.this).showError(goPayError, 11, bankIdentifier);
            }

            return false;
         }
      });
      this.disposables.add(subscription);
   }

   /**
    * Joins short names with commas and no spaces: [A, B, C] gives A,B,C, a single account gives
    * its name alone, and an empty list gives an empty string. A null bankShortName is appended as
    * the text null.
    */
   public static String joinBankNames(List<BankAccount> listOfBankAccounts) {
      StringBuilder bankNameList = new StringBuilder();
      if(!listOfBankAccounts.isEmpty()) {
         int lastIndex = listOfBankAccounts.size() - 1;
         int index = 0;

         do {
            bankNameList.append(listOfBankAccounts.get(index).bankShortName);
            if(index != lastIndex) {
               bankNameList.append(',');
            }

            // Exits after appending the last name, so no trailing comma is written.
            if(index == lastIndex) {
               break;
            }

            ++index;
         } while(true);
      }

      String bankNames = bankNameList.toString();
      return bankNames;
   }

   public BankAccountPresenter(GoPayRepository goPayService, BankInfoView bankInfoView, EventBus eventBus) {
      super();
      this.goPayService = goPayService;
      this.bankInfoView = bankInfoView;
      this.eventBus = eventBus;
      this.disposables = new CompositeSubscription();
   }
}
