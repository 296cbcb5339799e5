/*
 * Recycler list item for one linked app: its icon URL, its title and its list of AccountItem rows,
 * compared by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LinkedAppsItem extends RecyclerModel.Item {
  String iconUrl;

  String title;

  List<AccountItem> accountList;

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof LinkedAppsItem)) {
        return false;
      }
      final LinkedAppsItem linkedAppsItem = (LinkedAppsItem) other;
      if (!Intrinsics.areEqual(iconUrl, linkedAppsItem.iconUrl)) {
        return false;
      }
      if (!Intrinsics.areEqual(title, linkedAppsItem.title)) {
        return false;
      }
      // Lists compare element by element through AccountItem.equals, so the order of accounts
      // matters, and two lists holding equal accounts in the same order are equal.
      if (!Intrinsics.areEqual(accountList, linkedAppsItem.accountList)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the list's own hashCode, which folds in each AccountItem.hashCode, so the hash stays
    // consistent with equals.
    return ((((iconUrl != null ? iconUrl.hashCode() : 0) * 31) + (title != null ? title.hashCode() : 0)) * 31) + (accountList != null ? accountList.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "LinkedAppsItem(iconUrl=" + iconUrl + ", title=" + title + ", accountList=" + accountList + ")";
  }

  /**
   * Protected; the package-private fields are set after construction.
   */
  protected LinkedAppsItem() {
  }
}
