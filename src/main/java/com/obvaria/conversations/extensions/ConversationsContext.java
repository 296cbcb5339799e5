/*
 * Bundles a chat dialog with the current user's ID into an immutable value that can move between
 * Android components as a Parcelable. writeToParcel writes the dialog and then the ID, and the
 * Parcel constructor reads them back in that same order; the static CREATOR calls that constructor
 * when the platform rebuilds the object. Equality and hashing use both fields, so two contexts
 * match only when dialog and ID both match.
 */
package com.obvaria.conversations.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;


public final class ConversationsContext implements Parcelable {
    public final ConversationsChatDialog channel;
    public final String ownUserId;

    /**
     * Android looks this public static field up by name to unparcel instances; the byte argument
     * only selects the public constructor.
     */
    public static final ConversationsContextCreator CREATOR = new ConversationsContextCreator((byte) 0);

    public ConversationsContext(ConversationsChatDialog channel, String ownUserId) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(ownUserId, "ownUserId");
        this.channel = channel;
        this.ownUserId = ownUserId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConversationsContext)) {
                return false;
            }
            if (!Intrinsics.areEqual(channel, ((ConversationsContext) obj).channel) || !Intrinsics.areEqual(ownUserId, ((ConversationsContext) obj).ownUserId)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        ConversationsChatDialog conversationsChatDialog = channel;
        int i = 0;
        // Combines the field hashes as channel*31 + user, with a null field counting as 0; e.g.
        // hashes 2 and 5 give 2*31+5 = 67.
        int hashCode = (conversationsChatDialog != null ? conversationsChatDialog.hashCode() : 0) * 31;
        String str = ownUserId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "ConversationsContext(channel=" + channel + ", ownUserId=" + ownUserId + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Write order must match the reads in the Parcel constructor; swapping either side would
        // rebuild a corrupted context.
        parcel.writeParcelable(channel, i);
        parcel.writeString(ownUserId);
    }

    public ConversationsContext(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Uses the dialog class's own loader so the platform can resolve ConversationsChatDialog's
        // CREATOR; a null dialog, or a null string two lines down, throws from the following check
        // instead of building a half-filled context.
        Parcelable readParcelable = parcel.readParcelable(ConversationsChatDialog.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(readParcelable, "parcel.readParcelable(Co\u2026::class.java.classLoader)");
        ConversationsChatDialog conversationsChatDialog = (ConversationsChatDialog) readParcelable;
        String readString = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        this.channel = conversationsChatDialog;
        this.ownUserId = readString;
    }

    public static final class ConversationsContextCreator implements Creator {
        private ConversationsContextCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ConversationsContext(parcel);
        }

        public Object[] newArray(int i) {
            return new ConversationsContext[i];
        }

        public ConversationsContextCreator(byte b) {
            this();
        }
    }
}
