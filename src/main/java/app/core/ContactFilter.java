/*
 * Decides whether one contact matches a search query, as an RxJava filter predicate: it checks the
 * name first, then the device phone number only if the name misses, and returns the outcome as a
 * boxed Boolean.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

public final class ContactFilter<T, R> implements Func1 {
   private String query;

   @Override
   public final Object call(Object value) {
      ContactDetailsForList contact = (ContactDetailsForList)value;
      String name = contact.name;
      // A null name stops here with a Kotlin null-pointer error before any matching is tried.
      if (name == null) {
         Intrinsics.throwNpe();
      }

      boolean matches;
      if (!StringUtils.contains((CharSequence)name, (CharSequence)this.query, true)) {
         matches = StringUtils.contains((CharSequence)contact.devicePhoneNumber, (CharSequence)this.query, true);
      } else {
         matches = true;
      }

      return Boolean.valueOf(matches);
   }

   public ContactFilter(String query) {
      this.query = query;
   }
}
