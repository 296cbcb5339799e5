/*
 * Declares what a conversations screen must support: showing a channel together with a message,
 * taking a contact list for display, and switching loading and error states on and off. Every
 * method returns nothing to the caller.
 */
package app.core;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;
import com.obvaria.conversations.network.ChannelResponse;
import com.obvaria.conversationsui.utils.ConversationsMessageStub;

import java.util.List;

public interface ConversationsView3 {

    ///////////////////////////////////////////////////////////////////////////
    //  Interface method
    ///////////////////////////////////////////////////////////////////////////

    void showChannel(ChannelResponse channelResponse, ConversationsMessageStub message);

    void setGojekContactsList(List<ContactDetailsForList> contactsForListList);

    void showLoading();

    void hideLoading();

    void showError();
}
