/*
 * Callable that returns ConversationsRepository.getAllContacts for the stored repository, so the
 * load runs only when call is invoked.
 */
package app.core;

import com.obvaria.conversations.ConversationsRepository;

import java.util.concurrent.Callable;

public final class ConversationsLoader implements Callable {

  private ConversationsRepository repository;

  @Override
  public Object call() {
    return ConversationsRepository.getAllContacts(repository);
  }


  public ConversationsLoader(ConversationsRepository repository) {
    this.repository = repository;
  }

}
