/*
 * Forwards a click on a contact row to the holder's select listener, passing the stored contact
 * with the fixed source label "PhoneBook".
 */
package app.core;

import android.view.View;

final class ContactItemClickListener implements View.OnClickListener {
    private ContactListAdapter2.RecentContactsHolder holder;
    private GoPayContact contact;

    ContactItemClickListener(ContactListAdapter2.RecentContactsHolder holder, GoPayContact item) {
        this.holder = holder;
        this.contact = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.itemClickListener.onContactClick(this.contact, "PhoneBook");
    }
}
