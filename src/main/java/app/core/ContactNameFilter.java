/*
 * RxJava predicate that keeps a contact/flag pair when StringUtils.contains finds the stored query
 * in the contact's name or, failing that, in its device phone number.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import kotlin.Pair;

public final class ContactNameFilter<T, R> implements Func1 {

  private String query;

  @Override
  public final Object call(Object t) {
    Pair it = (Pair) t;
    String name = ((ContactDetailsForList) it.getFirst()).name;
    // A null name throws a NullPointerException before any matching is tried.
    if (name == null) {
      Intrinsics.throwNpe();
    }
    return StringUtils.contains((CharSequence) name, (CharSequence) this.query, true)
        || StringUtils.contains((CharSequence) ((ContactDetailsForList) it.getFirst()).devicePhoneNumber,
            (CharSequence) this.query, true);
  }

  public ContactNameFilter(String query) {
    this.query = query;
  }
}
