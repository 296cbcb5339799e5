package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.ConversationsRepository;

/**
 * Holds the contact list view twice: as its own type here and cast to ConversationsView3 for the
 * parent.
 */
public final class ConversationsPresenter3 extends ChannelPresenter {
   public final SubscriptionBag disposables;
   public final ContactListView2 view;

   /**
    * Static accessor so the Rx callback classes can reach the view.
    */
   public static final ContactListView2 getView(ConversationsPresenter3 presenter) {
      return presenter.view;
   }

   public ConversationsPresenter3(ContactListView2 view, ConversationsRepository repository) {
      // The cast throws ClassCastException if the view does not also implement ConversationsView3.
      super((ConversationsView3)view, repository);
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      this.view = view;
      this.disposables = new SubscriptionBag();
   }

   // Subscribes in the background and delivers results on the main thread.
   public static <T> Observable3.Transformer<T, T> applySchedulers() {
      return (Observable3.Transformer) ContactsTransformer.INSTANCE;
   }
}
