/*
 * Dagger component that fills the injected members of a contacts verifying job and of a
 * conversations repository.
 */
package app.core;

import dagger.Component;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.contacts.ContactsVerifyingJob;

@Component
public interface ConversationsComponent {

    void injectContactsJob(ContactsVerifyingJob job);

    void injectRepository(ConversationsRepository repository);
}
