/*
 * Holds one chat notification group: a numeric id, a channel type and name, and the messages in
 * it. The constructors reject null strings and lists, and the no-argument form fills in id 0,
 * empty strings and a fresh empty list. equals and hashCode both use all four fields, so groups
 * with equal content match as map keys or set members.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatNotificationGroup
{
	public int notificationId;
	
	String channelType;
	String channelName;
	/**
	 * All four fields are public and mutable, and all of them feed hashCode, so changing one while
	 * the group sits in a hash-based collection leaves it under its old hash.
	 */
	public List<ChatNotificationMessage> notificationMessagesList;
	
	public ChatNotificationGroup( int notificationId, String channelType, String channelName, List<ChatNotificationMessage> notificationMessagesList ) {
		Intrinsics.checkParameterIsNotNull(channelType, "channelType");
		Intrinsics.checkParameterIsNotNull(channelName, "channelName");
		Intrinsics.checkParameterIsNotNull(notificationMessagesList, "notificationMessagesList");
		this.notificationId = notificationId;
		this.channelType = channelType;
		this.channelName = channelName;
		this.notificationMessagesList = notificationMessagesList;
	}
	
	public ChatNotificationGroup( byte b ) {
		// Default group: id 0, empty channel strings and a new list of its own, so default
		// instances never share one list.
		this(0, "", "", new ArrayList());
	}
	
	public ChatNotificationGroup() {
		this((byte) 0);
	}
	
	@Override
	public final boolean equals(Object other) {
		// The same reference returns true at once; otherwise the fields are compared in turn, and
		// Intrinsics.areEqual treats two nulls as equal.
		if (this != other) {
			if (!(other instanceof ChatNotificationGroup)) {
				return false;
			}
			
			ChatNotificationGroup otherGroup = (ChatNotificationGroup) other;
			if (this.notificationId != otherGroup.notificationId) {
				return false;
			}
			
			if (!Intrinsics.areEqual(this.channelType, otherGroup.channelType)) {
				return false;
			}
			
			if (!Intrinsics.areEqual(this.channelName, otherGroup.channelName)) {
				return false;
			}
			
			if (!Intrinsics.areEqual(this.notificationMessagesList, otherGroup.notificationMessagesList)) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Folds the fields as ((id*31 + typeHash)*31 + nameHash)*31 + listHash, with int overflow
		// wrapping; e.g. id 1, empty strings and an empty list (hash 1) give (31*31)*31 + 1 =
		// 29792.
		int idHash = this.notificationId * 31;
		String text = this.channelType;
		int result = text != null ? text.hashCode() : 0;
		result = (result + idHash) * 31;
		text = this.channelName;
		result = ((text != null ? text.hashCode() : 0) + result) * 31;
		List<ChatNotificationMessage> messages = this.notificationMessagesList;
		
		int messagesHash = 0;
		if (messages != null) {
			messagesHash = messages.hashCode();
		}
		
		return result + messagesHash;
	}
	
	@Override
	public final String toString() {
		return "ChatNotificationGroup(notificationId=" + this.notificationId + ", channelType=" + this.channelType + ", channelName=" + this.channelName + ", notificationMessagesList=" + this.notificationMessagesList + ")";
	}
}
