package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.ConversationsRepository;

/**
 * Holds the contact search view twice: as its own type here and as the channel view of the
 * parent.
 */
public final class ConversationsPresenter3 extends ChannelPresenter {
   public final SubscriptionBag disposables;
   public final ContactSearchView view;

   /**
    * Static accessor so the Rx callback classes can reach the view.
    */
   public static final ContactSearchView getView(ConversationsPresenter3 presenter) {
      return presenter.view;
   }

   public ConversationsPresenter3(ContactSearchView view, ConversationsRepository repository) {
      super(view, repository);
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      this.view = view;
      this.disposables = new SubscriptionBag();
   }

   // Subscribes in the background and delivers results on the main thread.
   public static <T> rx.Observable.Transformer<T, T> contactsTransformer() {
      return (rx.Observable.Transformer) ContactsTransformer.INSTANCE;
   }
}
