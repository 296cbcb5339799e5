/*
 * Takes the contact list emitted by an RxJava stream and passes it to the presenter's search view.
 * An empty list makes the view show its empty state. Otherwise the view receives the list together
 * with the query that produced it.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactListHandler<T> implements Action1 {
   private String query;
   private ConversationsPresenter3 presenter;
   private List contacts;

   @Override
   public final void call(Object value) {
      List contactList = (List)value;
      if (contactList.isEmpty()) {
         ConversationsPresenter3.getView(this.presenter).showEmpty();
      } else {
         ContactSearchView view = ConversationsPresenter3.getView(this.presenter);
         String currentQuery = this.query;
         Intrinsics.checkExpressionValueIsNotNull(contactList, "contactList");
         view.showContacts(currentQuery, contactList);
      }
   }

   public ContactListHandler(String query, ConversationsPresenter3 presenter, List contacts) {
      this.query = query;
      this.presenter = presenter;
      this.contacts = contacts;
   }
}
