/*
 * Holds a conversation id, an icon view and a name in public mutable fields, and builds equality,
 * the hash code and the text from all three. Null fields are equal to each other and hash as zero.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ConversationWidget {
  public String conversationId;
  public View icon;
  public String name;

  /**
   * The icon is compared with View.equals, which View does not override, so two widgets with equal
   * ids and names but different icon instances are unequal.
   */
  @Override public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ConversationWidget) {
        ConversationWidget conversationsExtensionWidget = (ConversationWidget) o;
        if (Intrinsics.areEqual(this.conversationId, conversationsExtensionWidget.conversationId) && Intrinsics.areEqual(
          this.icon, conversationsExtensionWidget.icon) && Intrinsics.areEqual(this.name,
          conversationsExtensionWidget.name)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * Changing any field after the object is stored in a hash-based collection changes this value
   * and strands the entry.
   */
  @Override public final int hashCode() {
    int i = 0;
    String conversationId = this.conversationId;
    int hashCode2 = (conversationId != null ? conversationId.hashCode() : 0) * 31;
    View view = this.icon;
    int hashCode3 = (hashCode2 + (view != null ? view.hashCode() : 0)) * 31;
    String name = this.name;
    if (name != null) {
      i = name.hashCode();
    }

    return hashCode3 + i;
  }

  @Override public final String toString() {
    return "ConversationsExtensionWidget(id=" + this.conversationId + ", icon=" + this.icon + ", name=" + this.name + ")";
  }
}
