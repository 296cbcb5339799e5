/*
 * Wraps each contact of an incoming list in a Pair with a false flag and hands the new list to the
 * presenter's view through addContacts.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ContactPairMapper<T> implements Action1 {
  private ConversationsPresenter presenter;

  @Override
  public void call(Object t) {
    List it = (List) t;
    ContactListView contactListView = this.presenter.view;
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    List pairs = new ArrayList();
    for (ContactDetailsForList contact : (List<ContactDetailsForList>) it) {
      // Every contact starts unflagged; ContactListDiffCallback later carries an old flag over to
      // a changed row.
      pairs.add(new Pair(contact, Boolean.FALSE));
    }
    contactListView.addContacts(pairs);
  }

  public ContactPairMapper(ConversationsPresenter presenter) {
    this.presenter = presenter;
  }
}
