package app.core;

import java.util.List;

/**
 * Room DAO of the chat notification tables (chat_notification_group and
 * chat_notification_message); ChatNotificationDao is its implementation.
 */
public interface PlaceDao {
    /** Inserts or replaces the notification group. */
    void insertGroup(ChatNotificationGroup group);

    /** Inserts or replaces one notification message. */
    void insertMessage(ChatNotificationMessage message);

    /** Deletes the notification group with the given id. */
    void deleteNotification(int notificationId);

    /** Deletes every message of the given notification. */
    void deleteNotificationMessages(int notificationId);

    ChatNotificationGroupWithMessages findGroupWithMessages(int notificationId);

    /** Groups whose channel type differs from the given one, newest message first. */
    List<ChatNotificationGroupWithMessages> getGroupBookingDialogs(String channelName);

    /** Groups of the given channel type, newest message first. */
    List<ChatNotificationGroupWithMessages> getGroupBookingChannelsSnapshot(String channelName);

    /** Deletes the notification groups with the given ids. */
    void deleteNotifications(List<Integer> ids);

    /** Deletes the messages of the notifications with the given ids. */
    void clearNotifications(List<Integer> ids);
}
