/*
 * Lists PickerItem entries through SortedListAdapter, ordered by the comparator given to the
 * constructor. Each row shows the item's title and subtitle, and a tap passes that item to
 * OnBankClickListener. Two items count as the same entry when their titles match, and as unchanged
 * when equals holds on the whole item.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.Comparator;
import java.util.Objects;

public final class BankListAdapter extends SortedListAdapter {
   private final BankListAdapter.OnBankClickListener listener;

   @Override
   public boolean areItemsTheSame(SortedListAdapter.Item item1, SortedListAdapter.Item item2) {
      // Only titles are compared, so two items with equal titles are treated as one entry; two
      // null titles also match.
      return Objects.equals(((PickerItem)item1).title, ((PickerItem)item2).title);
   }

   @Override
   public boolean areContentsTheSame(SortedListAdapter.Item oldItem, SortedListAdapter.Item newItem) {
      // Compares the whole item with equals, so what counts as a content change depends on
      // PickerItem's equals.
      return Objects.equals((PickerItem)oldItem, (PickerItem)newItem);
   }

   @Override
   protected SortedListAdapter.ViewHolder<? extends PickerItem> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View bankView = LayoutInflater.from(parent.getContext()).inflate(2131493494, parent, false);
      return (SortedListAdapter.ViewHolder)new BankListAdapter.BankViewHolder(bankView, this.listener);
   }

   public BankListAdapter(Context context, Comparator<PickerItem> comparator, BankListAdapter.OnBankClickListener listener) {
      super(context, PickerItem.class, comparator);
      this.listener = listener;
   }

   public final class BankViewHolder extends SortedListAdapter.ViewHolder {
      private final View view;
      BankListAdapter.OnBankClickListener listener;

      @Override
      public void bindItem(SortedListAdapter.Item item) {
         final PickerItem pickerItem = (PickerItem)item;
         TextView textView = (TextView)this.view.findViewById(R.id.text_bank_name);
         textView.setText((CharSequence)pickerItem.title);
         textView = (TextView)this.view.findViewById(R.id.text_bank_code);
         textView.setText((CharSequence)pickerItem.subtitle);
         // A new listener is set on each bind and captures this item, so a reused holder reports
         // the item it currently shows.
         this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               BankListAdapter.BankViewHolder.this.listener.onBankSelected(pickerItem);
            }
         });
      }

      public BankViewHolder(View view, BankListAdapter.OnBankClickListener listener) {
         super(view);
         this.view = view;
         this.listener = listener;
      }
   }

   public interface OnBankClickListener {
      void onBankSelected(PickerItem item);
   }
}
