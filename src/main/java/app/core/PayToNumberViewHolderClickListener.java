/*
 * Click handler that passes one fixed contact to the payToContactListener of a
 * SearchResultsAdapter.PayToNumberViewHolder, with no source tag.
 */
package app.core;

import android.view.View;

final class PayToNumberViewHolderClickListener implements View.OnClickListener {
    private SearchResultsAdapter.PayToNumberViewHolder holder;
    private GoPayContact contact;

    @Override
    public final void onClick(View view) {
        holder.payToContactListener.onContactClick(contact);
    }

    PayToNumberViewHolderClickListener(SearchResultsAdapter.PayToNumberViewHolder holder, GoPayContact contact) {
        this.holder = holder;
        this.contact = contact;
    }
}
