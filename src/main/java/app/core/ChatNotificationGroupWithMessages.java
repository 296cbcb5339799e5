/*
 * Pairs a chat notification group with a separate message list and gives value equality over both
 * parts. Only the no-argument constructor is public; it builds a default group and a fresh empty
 * list, while the checked constructor rejects null for either part.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatNotificationGroupWithMessages
{
	public ChatNotificationGroup notificationGroup;
	
	public List<ChatNotificationMessage> notificationMessage;
	
	private ChatNotificationGroupWithMessages( ChatNotificationGroup group, List<ChatNotificationMessage> messages ) {
		Intrinsics.checkParameterIsNotNull( group, "notificationGroup" );
		Intrinsics.checkParameterIsNotNull( messages, "notificationMessage" );
		this.notificationGroup = group;
		this.notificationMessage = messages;
	}
	
	private ChatNotificationGroupWithMessages( byte b ) {
		this( new ChatNotificationGroup( (byte) 0 ), new ArrayList<ChatNotificationMessage>() );
	}
	
	public ChatNotificationGroupWithMessages() {
		this((byte) 0);
	}
	
	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof ChatNotificationGroupWithMessages) {
				ChatNotificationGroupWithMessages otherGroup = (ChatNotificationGroupWithMessages)other;
				// True only when the groups match by their own field-by-field equals and the
				// message lists match too.
				if (Intrinsics.areEqual(this.notificationGroup, otherGroup.notificationGroup) && Intrinsics.areEqual(this.notificationMessage, otherGroup.notificationMessage)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public final int hashCode() {
		ChatNotificationGroup group = this.notificationGroup;
		// Computed as group hash * 31 + list hash; a default instance gives 1 * 31 + 1 = 32, since
		// the default group and an empty list each hash to 1.
		int result = (group != null ? group.hashCode() : 0) * 31;
		List<ChatNotificationMessage> messages = this.notificationMessage;
		return result + (messages != null ? messages.hashCode() : 0);
	}
	
	@Override
	public final String toString() {
		return "ChatNotificationGroupWithMessages(notificationGroup=" + this.notificationGroup + ", notificationMessage=" + this.notificationMessage + ")";
	}
}
