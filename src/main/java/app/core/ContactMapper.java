/*
 * Rx map function that turns a recent transfer contact into a contact. When the presenter's card
 * is expanded it looks the contact up through findCard by phone number and name. Otherwise it
 * builds a new contact from the same name and number, with the other constructor arguments fixed.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact;

final class ContactMapper<T, R> implements Func1 {
    @Override
    public final Object call(Object item) {
        RecentP2PContact it = (RecentP2PContact) item;
        if (this.presenter.view.isExpanded()) {
            return this.presenter.view.findCard(it.phoneNumber, it.name);
        } else {
            return new GoPayContact(it.name, it.phoneNumber, null, null, null, 0, 56);
        }
    }

    ContactMapper(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    private ContactListPresenter presenter;
}
