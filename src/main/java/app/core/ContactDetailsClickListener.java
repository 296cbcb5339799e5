/*
 * Forwards a click on a contact row to the ContactClickListener, passing the contact that was
 * captured when the row was bound.
 */
package app.core;

import android.view.View;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

final class ContactDetailsClickListener implements View.OnClickListener {
    private ContactsAdapter2.ContactClickListener clickListener;
    private ContactDetailsForList contact;

    @Override
    public final void onClick(View view) {
        clickListener.onContactClick(contact);
    }

    /**
     * A new instance is made on every bind, so a recycled row always reports the contact it shows
     * now.
     */
    ContactDetailsClickListener(ContactsAdapter2.ContactClickListener clickListener, ContactDetailsForList contact) {
        this.clickListener = clickListener;
        this.contact = contact;
    }
}
