/*
 * Contract that a conversation screen implements so other code can drive it: progress and titles,
 * the message list, input state, network and warning feedback, media display and last-seen time.
 */
package app.core;

import android.net.Uri;

import com.obvaria.conversations.network.ConversationsNetworkError;

public interface ConversationView2 {
  boolean isActive();

  void setSubtitle(String subtitle);

  void showProgress();

  void hideProgress();

  void showTitle(String title);

  void refresh();

  void clearMessages();

  void showMessage(String message);

  void scrollToBottom();

  boolean isScrolledToEnd();

  void hideKeyboard();

  void clearInput();

  void disableInput();

  void enableInput();

  /**
   * Boxed, unlike isActive and isScrolledToEnd, so a caller that unboxes it must allow for null.
   */
  Boolean isOnline();

  boolean hasPendingMessages();

  void showNetworkError(ConversationsNetworkError conversationsNetworkError);

  void showRetry();

  void showToast(String message);

  void showWarning(String error);

  void markAsRead();

  void dismissDialog();

  String getChatId();

  void showEmptyState();

  void hideEmptyState();

  void showVideo(Uri uri, long instant);

  void showImage(Uri uri);

  void showDocument(Uri uri);

  void showLastSeen(long lastSeen);

  String getMessageText();

  void finish();

  void resetView();

  /**
   * Empty nested class whose protected constructor limits creation to subclasses and this package.
   */
  class ConversationViewStub {
    protected ConversationViewStub() {}
  }
}
