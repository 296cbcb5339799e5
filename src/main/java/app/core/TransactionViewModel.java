/*
 * Data-binding view model for a payment row. setPaymentMethod picks a transaction type, an icon
 * and formatted text from the payment type, then notifies bound views. The constructor defaults
 * match the non-cash branch, except that the text starts empty.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;

public final class TransactionViewModel extends BaseObservable {
   public String label;
   public CharSequence text;
   public int iconRes;
   public int transactionType;
   public boolean enabled;
   public String transactionName;
   public Context context;
   public LanguageResolver formatter;
   public int status;
   public boolean selected;
   public ValueChangeListener listener;

   public final void setPaymentMethod(String paymentType) {
      String transactionLabel;
      // The match ignores case; any other value, including null, takes the non-cash branch.
      if("CASH".equalsIgnoreCase(paymentType)) {
         transactionLabel = "cash transaction";
         this.transactionType = 3301;
         this.iconRes = 2131232935;
      } else {
         transactionLabel = "GoPay transaction";
         this.transactionType = 3302;
         this.iconRes = 2131232938;
      }

      // Requires context to be non-null, because it is dereferenced here without a check.
      this.text = (CharSequence)this.context.getString(2131888436, transactionLabel);
      // Fires two property-change ids so that bound views reread the changed fields.
      this.notifyPropertyChanged(23);
      this.notifyPropertyChanged(36);
   }

   public TransactionViewModel(Context context, LanguageResolver formatter, ValueChangeListener listener) {
      // The text starts empty and is filled only by setPaymentMethod.
      this.text = (CharSequence)"";
      this.iconRes = 2131232938;
      this.enabled = true;
      this.transactionType = 3302;
      this.status = 0;
      this.context = context;
      this.formatter = formatter;
      this.listener = listener;
   }

   public interface ValueChangeListener {
      void onValueChanged(boolean value);
   }
}
