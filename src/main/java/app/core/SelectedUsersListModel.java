/*
 * Value that describes one row of the selected users list: a row type, an optional chat user and
 * text for a view-more row. Equality and hashing cover all three fields. The adapter turns the
 * type into its view type and reads the user or the text as the row requires.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.chat.model.ChatUser;

public final class SelectedUsersListModel {
   
    /**
     * Used by the adapter as the RecyclerView view type: 1 for a user row, 2 for a view-more row.
     */
    final int listItemDataType;
   
    public final ChatUser user;
   
    final String viewMoreText;

    public SelectedUsersListModel(int listItemDataType, ChatUser user, String viewMoreText) { 
        // viewMoreText must not be null although user may be, so user rows carry an empty string.
        Intrinsics.checkParameterIsNotNull(viewMoreText, "viewMoreText");
        this.listItemDataType = listItemDataType;
        this.user = user;
        this.viewMoreText = viewMoreText;
    }

    public SelectedUsersListModel(ChatUser chatUser) {
        // Builds a user row: type 1 with empty view-more text.
        this(1, chatUser, "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectedUsersListModel)) {
                return false;
            }

            SelectedUsersListModel selectedUsersListModel = (SelectedUsersListModel) obj;
            if (!(this.listItemDataType == selectedUsersListModel.listItemDataType) || !Intrinsics.areEqual(this.user, selectedUsersListModel.user) || !Intrinsics.areEqual(this.viewMoreText, selectedUsersListModel.viewMoreText)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.listItemDataType * 31;
        ChatUser chatUser = this.user;
        // A null user contributes 0; fields combine with multiplier 31 in the order that equals
        // compares them.
        return (result + (chatUser != null ? chatUser.hashCode() : 0)) * 31 + (this.viewMoreText != null ? this.viewMoreText.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GoPaySelectedUsersListModel(listItemDataType=" + this.listItemDataType + ", user=" + this.user + ", viewMoreText=" + this.viewMoreText + ")";
    }
}
