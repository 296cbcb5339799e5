package app.core;

import dagger.Provides;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.contacts.ContactsVerifyingJob;

/**
 * Injection component for the conversations contacts job and repository.
 */
@Provides
public interface ConversationsComponent {

    void injectContactsJob(ContactsVerifyingJob job);

    void injectRepository(ConversationsRepository repository);
}
