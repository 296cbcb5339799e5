/*
 * Pairs a title with a Kotlin no-argument function and gives the pair value equality over both
 * fields.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DemoItem {
  final Function0<Object> action;
  final String title;

  public DemoItem(String title, Function0<? extends Object> action) {
    // Both arguments are rejected when null, so for items built here the null branches in hashCode
    // are not taken.
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(action, "action");
    this.title = title;
    this.action = (Function0<Object>) action;
  }

  @Override
  public final boolean equals(Object other) {
    boolean bool;
    if (this != other) {
      if ((other instanceof DemoItem)) {
        DemoItem otherItem = (DemoItem) other;
        // The action is compared through the function object's own equals, so two items with equal
        // titles still differ unless their actions compare equal.
        if ((Intrinsics.areEqual(this.title, otherItem.title)) && (Intrinsics.areEqual(this.action, otherItem.action)))
          bool = true;
        else
          bool = false;
      } else {
        bool = false;
      }
    } else {
      bool = true;
    }
    return bool;
  }

  @Override
  public final int hashCode() {
    String title = this.title;
    int i;
    if (title != null) {
      i = title.hashCode();
    } else {
      i = 0;
    }
    // The result is 31 times the title hash plus the action hash; for example, a title hash of 2
    // and an action hash of 5 give 62 + 5 = 67.
    int j = i * 31;
    Function0<Object> action = this.action;
    if (action != null)
      i = action.hashCode();
    else
      i = 0;
    return i + j;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("DemoItem(title=").append(this.title).append(", action=");
    Function0<Object> action = this.action;
    return builder.append(action).append(")").toString();
  }
}
