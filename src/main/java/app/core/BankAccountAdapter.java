/*
 * Shows a list of bank accounts in a RecyclerView followed by one footer row. Positions 0 to
 * size-1 bind the account at the same index, and the one extra last position binds the footer.
 * Taps go to OnItemClickListener: an account row's info area reports its adapter position, and the
 * footer's add-more text asks to add an account. The footer hides that text once the list holds
 * maxAccounts entries. LiveDataMapObserver is also nested here; it maps the value inside each
 * TaskResult and sets the result on a ResultLiveData.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.List;

public final class BankAccountAdapter extends Adapter<ViewHolder> {
   /**
    * Read on every count and bind, so it must not be null. After replacing or changing it,
    * RecyclerView only redraws once one of its notify methods is called.
    */
   public List<BankAccount> accounts;
   private final int maxAccounts;
   private BankAccountAdapter.OnItemClickListener listener;
   private final Context context;

   // The last position is the footer (view type 2), every other position is an account (view type 1).
   @Override
   public int getItemViewType(int position) {
      return position == this.getItemCount() - 1?2:1;
   }

   @Override
   public int getItemCount() {
      // The extra 1 is the footer, so an empty list still shows the footer alone. With 3 accounts
      // the count is 4 and position 3 is the footer.
      return this.accounts.size() + 1;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewHolder holder;
      switch(viewType) {
      case 1:
         View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493493, parent, false);
         holder = (ViewHolder)(new BankAccountAdapter.AccountViewHolder(this.listener, itemView));
         break;
      case 2:
         View footerView = LayoutInflater.from(parent.getContext()).inflate(2131493491, parent, false);
         holder = (ViewHolder)(new BankAccountAdapter.FooterViewHolder(this.listener, footerView));
         break;
      // getItemViewType only returns 1 or 2, so for this adapter this branch is reached only for
      // some other view type.
      default:
         holder = (ViewHolder)null;
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      if(holder instanceof BankAccountAdapter.AccountViewHolder) {
         // Account rows sit before the footer, so position is also the index into accounts.
         TextView nameText = (TextView)((BankAccountAdapter.AccountViewHolder)holder).view.findViewById(R.id.text_bank_account_name);
         nameText.setText((CharSequence)this.accounts.get(position).accountName);
         TextView detailsText = (TextView)((BankAccountAdapter.AccountViewHolder)holder).view.findViewById(R.id.text_bank_account_details);
         // The details line reads accountNo, a slash, then bankShortName, for example 12345/ABC.
         StringBuilder details = (new StringBuilder()).append(this.accounts.get(position).accountNo).append("/");
         BankAccount account = this.accounts.get(position);
         detailsText.setText((CharSequence)details.append(account != null?account.bankShortName:null).toString());
         // Both branches set the visibility because holders are reused. A row that last showed the
         // default account must be reset to GONE.
         if(this.accounts.get(position).isDefaultAccount) {
            ImageView defaultIcon = (ImageView)((BankAccountAdapter.AccountViewHolder)holder).view.findViewById(R.id.imageView_default);
            defaultIcon.setVisibility(View.VISIBLE);
         } else {
            ImageView defaultIcon = (ImageView)((BankAccountAdapter.AccountViewHolder)holder).view.findViewById(R.id.imageView_default);
            defaultIcon.setVisibility(View.GONE);
         }
      } else if(holder instanceof BankAccountAdapter.FooterViewHolder) {
         // With 3 accounts and maxAccounts 4 the text shows; at 4 it is hidden. Since only that
         // text is clickable, hiding it also stops add requests.
         if(this.accounts.size() < this.maxAccounts) {
            TextView addMoreText = (TextView)((BankAccountAdapter.FooterViewHolder)holder).footerView.findViewById(R.id.text_add_more);
            addMoreText.setVisibility(View.VISIBLE);
         } else {
            TextView addMoreText = (TextView)((BankAccountAdapter.FooterViewHolder)holder).footerView.findViewById(R.id.text_add_more);
            addMoreText.setVisibility(View.GONE);
         }

         TextView firstNote = (TextView)((BankAccountAdapter.FooterViewHolder)holder).footerView.findViewById(R.id.text_bank_notes1);
         firstNote.setText((CharSequence)"- You can add max. 4 bank accounts.");
         TextView secondNote = (TextView)((BankAccountAdapter.FooterViewHolder)holder).footerView.findViewById(R.id.text_bank_notes2);
         secondNote.setText((CharSequence)"- You can't delete the default account.");
      }

   }

   public BankAccountAdapter(List<BankAccount> listOfBankAccount, BankAccountAdapter.OnItemClickListener itemClickListener, Context context) {
      super();
      this.accounts = listOfBankAccount;
      this.listener = itemClickListener;
      this.context = context;
      // Fixed at 4 for every instance.
      this.maxAccounts = 4;
   }

   public static final class AccountViewHolder extends ViewHolder implements OnClickListener {
      View view;
      private final BankAccountAdapter.OnItemClickListener listener;

      @Override
      public void onClick(View view) {
         // Passes getAdapterPosition as it is; RecyclerView returns NO_POSITION (-1) when the
         // holder's position is not currently known.
         this.listener.onAccountClick(this.getAdapterPosition());
      }

      public AccountViewHolder(BankAccountAdapter.OnItemClickListener onItemClickListener, View view) {
         super(view);
         this.listener = onItemClickListener;
         this.view = view;
         // Only the account info layout reacts to taps, not the whole row.
         RelativeLayout accountInfoLayout = (RelativeLayout)this.view.findViewById(R.id.layout_account_info);
         OnClickListener clickListener = (OnClickListener)this;
         accountInfoLayout.setOnClickListener(clickListener);
      }
   }

   public static final class FooterViewHolder extends ViewHolder implements OnClickListener {
      private final BankAccountAdapter.OnItemClickListener listener;
      View footerView;

      @Override
      public void onClick(View view) {
         this.listener.onAddAccountClick();
      }

      public FooterViewHolder(BankAccountAdapter.OnItemClickListener onItemClickListener, View footerView) {
         super(footerView);
         this.listener = onItemClickListener;
         this.footerView = footerView;
         TextView addMoreText = (TextView)this.footerView.findViewById(R.id.text_add_more);
         OnClickListener clickListener = (OnClickListener)this;
         // Only the add-more text reacts to taps in the footer.
         addMoreText.setOnClickListener(clickListener);
      }
   }

   public static final class LiveDataMapObserver implements Observer {
      private ResultLiveData source;
      private Transformer mapper;

      // Re-posts the result with its value mapped; a missing value stays null.
      @Override
      public void onChanged(Object t) {
         // Each change creates a new TaskResult that keeps the state and exception and passes only
         // the value through mapper. LiveData.setValue must be called on the main thread.
         MutableLiveData target = this.source;
         Transformer transformer = this.mapper;
         TaskResult result = (TaskResult)t;
         Object mapped = result.value == null ? null : transformer.transform(result.value);
         target.setValue(new TaskResult<>(result.state, mapped, result.exception));
      }

      private LiveDataMapObserver() {
      }

      public LiveDataMapObserver(ResultLiveData source, Transformer mapper) {
         this.source = source;
         this.mapper = mapper;
      }
   }

   /**
    * Implemented by whoever creates BankAccountAdapter; both of its holder types forward their
    * clicks here.
    */
   public interface OnItemClickListener {
      void onAccountClick(int position);

      void onAddAccountClick();
   }
}
