/*
 * Wraps the repository's all-contacts query as a Callable, so the query runs only when call is
 * invoked and not at construction.
 */
package app.core;

import com.obvaria.conversations.ConversationsRepository;

import java.util.concurrent.Callable;

public final class ContactsLoader implements Callable {
   private ConversationsRepository repository;

   @Override
   public final Object call() {
      return ConversationsRepository.getAllContacts(this.repository);
   }

   public ContactsLoader(ConversationsRepository repository) {
      this.repository = repository;
   }
}
