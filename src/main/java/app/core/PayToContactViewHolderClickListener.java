/*
 * Click handler that reports one fixed contact to the listener of a
 * SearchResultsAdapter.PayToContactViewHolder, tagged with the source "PhoneBook".
 */
package app.core;

import android.view.View;

final class PayToContactViewHolderClickListener implements View.OnClickListener {
    private SearchResultsAdapter.PayToContactViewHolder holder;
    private GoPayContact contact;

    @Override
    public final void onClick(View view) {
        holder.itemClickListener.onContactClick(contact, "PhoneBook");
    }

    PayToContactViewHolderClickListener(SearchResultsAdapter.PayToContactViewHolder holder, GoPayContact contact) {
        this.holder = holder;
        this.contact = contact;
    }
}
