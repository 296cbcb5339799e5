/*
 * RxJava callback that takes a loaded contact list and updates the presenter's view: an empty list
 * clears the contacts, and any other list is shown as search results together with the query given
 * at construction.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactListSubscriber<T> implements Action1 {
  @Override
  public final void call(Object t) {
    List contactList = (List) t;
    if(contactList.isEmpty()) {
      this.presenter.view.clearContacts();
    } else {
      ContactListView contactListView = this.presenter.view;
      String query = this.query;
      Intrinsics.checkExpressionValueIsNotNull(contactList, "contactList");
      contactListView.showSearchResults(query, contactList);
    }

  }

  private String query;
  private List contacts;
  private ConversationsPresenter presenter;

  public ContactListSubscriber(String query, ConversationsPresenter presenter, List contacts) {
    this.query = query;
    this.presenter = presenter;
    this.contacts = contacts;
  }
}
