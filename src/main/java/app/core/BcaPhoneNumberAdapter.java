/*
 * Shows a list of phone numbers in a RecyclerView, one row per entry, with each row displaying the
 * entry's masked number. The adapter owns the list and passes its listener to every view holder it
 * creates. A tap on a row's details layout is turned into that row's adapter position and sent to
 * the listener's onIndexChanged. The list is read live, so changes to it appear only after the
 * caller notifies the adapter.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.gopay.bca.network.BcaPhoneNumber;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BcaPhoneNumberAdapter extends RecyclerView.Adapter<BcaPhoneNumberAdapter.PhoneNumberViewHolder> {
  private final IndexListener listener;
  /**
   * Package-visible so the view holder can read it. Item count and binding both index into this
   * same list, so positions are list indices.
   */
  final ArrayList<BcaPhoneNumber> phoneNumbers;

  @Override
  public void onBindViewHolder(PhoneNumberViewHolder phoneNumberViewHolder, int i) {
    Intrinsics.checkNotNullParameter(phoneNumberViewHolder, "holder");
    // Only the masked number is shown, and it is overwritten on every bind, so a recycled row
    // never keeps an old number.
    phoneNumberViewHolder.phoneNumberText.setText(this.phoneNumbers.get(i).maskedPhoneNumber);
  }

  @Override
  public final PhoneNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Inflated with attachToRoot false because the RecyclerView adds the row itself.
    View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(2131493463, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater");
    IndexListener indexListener = this.listener;
    return new PhoneNumberViewHolder(inflate, indexListener);
  }

  public BcaPhoneNumberAdapter(ArrayList<BcaPhoneNumber> arrayList, IndexListener indexListener) {
    Intrinsics.checkNotNullParameter(arrayList, "phoneNumbers");
    Intrinsics.checkNotNullParameter(indexListener, "listener");
    this.phoneNumbers = arrayList;
    this.listener = indexListener;
  }

  @Override
  public final int getItemCount() {
    return this.phoneNumbers.size();
  }

  public final class PhoneNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BcaPhoneNumberAdapter adapter;
    private final IndexListener listener;
    final TextView phoneNumberText;

    @Override
    public final void onClick(View view) {
      // getAdapterPosition can be NO_POSITION (-1) while layout is pending; such clicks are
      // ignored.
      int adapterPosition = getAdapterPosition();
      if (adapterPosition == RecyclerView.NO_POSITION) {
        return;
      }
      this.adapter.phoneNumbers.get(getAdapterPosition());
      // Only the position is reported, so a receiver needs the same list to map it back to a
      // number.
      this.listener.onIndexChanged(adapterPosition);
    }

    public PhoneNumberViewHolder(View view, IndexListener indexListener) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "itemView");
      Intrinsics.checkNotNullParameter(indexListener, "listener");
      this.adapter = BcaPhoneNumberAdapter.this;
      this.listener = indexListener;
      View findViewById = view.findViewById(com.obrivia.app.R.id.layout_phone_number_details);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…out_phone_number_details)");
      RelativeLayout relativeLayout = (RelativeLayout) findViewById;
      View findViewById2 = view.findViewById(com.obrivia.app.R.id.text_phone_number);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.text_phone_number)");
      TextView textView = (TextView) findViewById2;
      this.phoneNumberText = textView;
      // Clicks are taken on the details layout, not on the whole item view.
      relativeLayout.setOnClickListener(this);
    }
  }
}
