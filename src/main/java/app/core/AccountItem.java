/*
 * Value holder for one linked account row: its id, the date it was linked and whether the id is
 * shown, with field-by-field equality, a matching hash and a readable string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItem {
  String accountId;

  String linkedDate;

  boolean shouldShowAccountId;

  @Override
  public final boolean equals(Object other) {
    // The same reference is equal at once; otherwise a non-AccountItem is unequal, and the fields
    // are compared in turn with null-safe equality.
    if (this != other) {
      if (!(other instanceof AccountItem)) {
        return false;
      }
      final AccountItem accountItem = (AccountItem) other;
      if (!Intrinsics.areEqual(accountId, accountItem.accountId)) {
        return false;
      }
      if (!Intrinsics.areEqual(linkedDate, accountItem.linkedDate)) {
        return false;
      }
      if (!(shouldShowAccountId == accountItem.shouldShowAccountId)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields with factor 31, counting null as 0 and the flag as 1 or 0; e.g. both
    // strings null and flag true gives (0*31+0)*31+1 = 1.
    return ((((accountId != null ? accountId.hashCode() : 0) * 31) + (linkedDate != null ? linkedDate.hashCode() : 0)) * 31) + (shouldShowAccountId ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "AccountItem(id=" + accountId + ", linkedDate=" + linkedDate + ", shouldShowAccountId=" + shouldShowAccountId + ")";
  }
}
