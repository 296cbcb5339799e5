/*
 * Pairs a chat dialog with its member users as a value object. Equality, hashing and the string
 * form depend only on those two fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConversationsChatDialogWithUsers {
  /**
   * Both fields are public and mutable, so changing either one after the object is placed in a
   * hash-based collection changes its hash.
   */
  public ConversationsChatDialog dialog;
  public List<ConversationsUser> members;

  private ConversationsChatDialogWithUsers(@NotNull ConversationsChatDialog dialog, @NotNull List<ConversationsUser> members) {
    super();
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Intrinsics.checkParameterIsNotNull(members, "members");
    this.dialog = dialog;
    this.members = members;
  }

  /**
   * The byte parameter only selects this overload, which supplies a fresh empty dialog and an
   * empty member list.
   */
  private ConversationsChatDialogWithUsers(byte b) {
    this(new ConversationsChatDialog(), new ArrayList<ConversationsUser>());
  }

  public ConversationsChatDialogWithUsers() {
    this((byte) 0);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    // Identity short-circuits to true; otherwise both fields must compare equal through
    // Intrinsics.areEqual, which tolerates nulls.
    if (this != other) {
      if ((other instanceof ConversationsChatDialogWithUsers)) {
        ConversationsChatDialogWithUsers anotherConversationsChatDialogUsers = (ConversationsChatDialogWithUsers) other;
        if (Intrinsics.areEqual(this.dialog, anotherConversationsChatDialogUsers.dialog) && Intrinsics.areEqual(this.members, anotherConversationsChatDialogUsers.members))
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash;
    ConversationsChatDialog lshiftConversationsChatDialog = this.dialog;
    // Combines as 31 * hash(dialog) + hash(members), with 0 for a null field; e.g. hashes 2 and 5
    // give 67.
    hash = 31 * ((lshiftConversationsChatDialog != null) ? lshiftConversationsChatDialog.hashCode() : 0);
    List<ConversationsUser> lshiftList = this.members;
    hash += ((lshiftList != null) ? lshiftList.hashCode() : 0);
    return hash;
  }

  @Override
  public final String toString() {
    String tempString = "ConversationsChatDialogWithUsers(dialog=" + this.dialog + ", members=" + this.members + ")";
    return tempString;
  }
}
