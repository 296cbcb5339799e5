/*
 * Callback for a tap on the view-more row of the selected users list.
 */
package app.core;

public interface SelectedUsersClickListener {  
  void onViewMoreClicked();
}
