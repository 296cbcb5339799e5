/*
 * Declares the storage operations for chat notification groups and their messages: insert, update,
 * hide or delete by one id or a list, and look up groups with messages by id, name or prefix.
 */
package app.core;

import java.util.List;

public interface ChatNotificationDataSource {
    void insert(ChatNotificationMessage message);

    void update(ChatNotificationGroup group);

    void hideById(int id);

    void hideAll(List<Integer> list);

    void deleteById(int id);

    void deleteAll(List<Integer> list);

    ChatNotificationGroupWithMessages getById(int id);

    List<ChatNotificationGroupWithMessages> findByName(String str);

    List<ChatNotificationGroupWithMessages> findByPrefix(String str);
}
