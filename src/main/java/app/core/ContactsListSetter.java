/*
 * Takes a contact list emitted by an RxJava stream and hands it unchanged to the presenter's
 * search view as its full contacts list.
 */
package app.core;

import rx.functions.Action1;

import java.util.List;

public final class ContactsListSetter<T> implements Action1 {
   private ConversationsPresenter3 presenter;

   @Override
   public final void call(Object value) {
      List contacts = (List)value;
      ConversationsPresenter3.getView(this.presenter).setGojekContactsList(contacts);
   }

   public ContactsListSetter(ConversationsPresenter3 presenter) {
      this.presenter = presenter;
   }
}
