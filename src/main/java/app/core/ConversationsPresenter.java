/*
 * Holds what the contact callbacks share: the view that ContactListSubscriber and
 * ContactPairMapper update, the conversations repository, and a CompositeSubscription created once
 * per presenter. The constructor rejects a null view or repository.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.ConversationsRepository;

import rx.subscriptions.CompositeSubscription;

public final class ConversationsPresenter {

  public final ContactListView view;
  public final ConversationsRepository conversationsRepository;
  public final CompositeSubscription subscriptions;

  public ConversationsPresenter(ContactListView view, ConversationsRepository conversationsRepo) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(conversationsRepo, "conversationsRepo");
    this.conversationsRepository = conversationsRepo;
    this.view = view;
    this.subscriptions = new CompositeSubscription();
  }

}
