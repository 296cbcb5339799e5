/*
 * Reads and writes chat notification groups and their messages in two tables,
 * chat_notification_group and chat_notification_message, linked by notificationId. Inserts go
 * through the two insertion adapters built in the constructor. Single-id deletes reuse the two
 * shared statements, and list deletes compile a fresh IN (...) statement on each call. The three
 * queries join the tables to pick groups, store an empty message list per notificationId in a map,
 * and then call loadMessages, which fills those same list objects with every message stored for
 * each id. Every public method calls assertNotMainThread and does its database work inside its own
 * transaction.
 */
package app.core;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.support.v4.util.ArrayMap;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChatNotificationDao implements PlaceDao {
    private final RoomDatabase database;
    /**
     * Writes ChatNotificationGroup rows; the adapter's bind order must match the three
     * placeholders of its INSERT.
     */
    private final EntityInsertionAdapter groupEntityInsertionAdapter;
    /**
     * Writes ChatNotificationMessage rows; the adapter's bind order must match the four
     * placeholders of its INSERT.
     */
    private final EntityInsertionAdapter messageEntityInsertionAdapter;
    private final SharedSQLiteStatement deleteGroupStatement;
    private final SharedSQLiteStatement deleteMessagesStatement;

    public ChatNotificationDao(RoomDatabase database2) {
        this.database = database2;
        this.groupEntityInsertionAdapter = new EntityInsertionAdapter(database2) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts on a unique key replace the stored
                // row instead of failing, so inserting a group again with the same key overwrites
                // it.
                return "INSERT OR REPLACE INTO `chat_notification_group`(`notificationId`,`channelType`,`channelName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ChatNotificationGroup value = (ChatNotificationGroup) entity;
                // Parameters are 1-based and follow the column list: 1 notificationId, 2
                // channelType, 3 channelName; a null string field is written with bindNull so the
                // column stores SQL NULL.
                statement.bindLong(1, (long) value.notificationId);
                if (value.channelType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.channelType);
                }
                if (value.channelName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.channelName);
                }
            }
        };
        this.messageEntityInsertionAdapter = new EntityInsertionAdapter(database2) {
            @Override
            public String createQuery() {
                // Uses the same replace-on-conflict rule as the group insert, so a message whose
                // key matches a stored one overwrites it.
                return "INSERT OR REPLACE INTO `chat_notification_message`(`notificationId`,`timestamp`,`message`,`sender`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                ChatNotificationMessage value = (ChatNotificationMessage) entity;
                // Binds notificationId and timestamp as integers, then message and sender as text
                // or NULL, in the order of the four placeholders.
                statement.bindLong(1, (long) value.getNotificationId());
                statement.bindLong(2, value.getTimestamp());
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
                if (value.getSender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSender());
                }
            }
        };
        // This precompiled statement is held for the life of the DAO and reused by deleteNotification.
        // It deletes rows from chat_notification_group.
        this.deleteGroupStatement = new SharedSQLiteStatement(database2) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_notification_group where notificationId = ?";
            }
        };
        // This statement is reused by deleteNotificationMessages, which removes every message row for one
        // notificationId.
        this.deleteMessagesStatement = new SharedSQLiteStatement(database2) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_notification_message where notificationId =?";
            }
        };
    }

    @Override
    public void insertGroup(final ChatNotificationGroup group) {
        RoomDatabase database = this.database;
        // Refuse main-thread access unless allowed, then open a write transaction
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful marks the work for commit; if insert throws, that mark is never
        // set, and endTransaction in the finally rolls the insert back.
        try {
            this.groupEntityInsertionAdapter.insert(group);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertMessage(final ChatNotificationMessage message) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                database.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as insertGroup, applied to one message row.
            this.messageEntityInsertionAdapter.insert(message);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteNotification(final int notificationId) {
        // The shared statement is acquired before the transaction and released in the finally
        // block, so a failed delete still returns it for the next call; each call binds its own id
        // over the previous binding.
        SupportSQLiteStatement stmt = this.deleteGroupStatement.acquire();
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                database.beginTransaction();
        try {
            stmt.bindLong(1, (long) notificationId);
            // Touches only chat_notification_group; message rows are removed by the separate
            // message statement or by clearNotifications.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Hand the shared statement back for reuse
            this.deleteGroupStatement.release(stmt);
        }
    }

    @Override
    public void deleteNotificationMessages(final int notificationId) {
        SupportSQLiteStatement stmt = this.deleteMessagesStatement.acquire();
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                database.beginTransaction();
        try {
            stmt.bindLong(1, (long) notificationId);
            // Deletes every message row carrying this id; an id with no messages simply deletes
            // nothing.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteMessagesStatement.release(stmt);
        }
    }

    @Override
    public ChatNotificationGroupWithMessages findGroupWithMessages(int notificationId) {
        ChatNotificationGroupWithMessages _result = null;
        // The inner join yields one row per message of the group, newest first. There is no row
        // when the group is missing or has no messages, in which case _result stays null and null
        // is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_notification_group, chat_notification_message WHERE chat_notification_group.notificationId = ? AND chat_notification_message.notificationId = chat_notification_group.notificationId ORDER BY chat_notification_message.timestamp DESC", 1);
        _statement.bindLong(1, (long) notificationId);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                // The join and the later message query in loadMessages run in one transaction, so
                // both reads see the same data.
                database.beginTransaction();
        try {
            RoomDatabase queryDatabase = this.database;
            queryDatabase.assertNotMainThread();
            Cursor _cursor = queryDatabase.query(_statement);
            try {
                ArrayMap<Long, ArrayList<ChatNotificationMessage>> itemIdMap = new ArrayMap<>();
                int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
                int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channelType");
                int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
                int _cursorIndexOfNotificationId2 = _cursor.getColumnIndexOrThrow("notificationId");
                // Only the first row is read, because the group columns repeat on every joined row
                // and the messages are fetched separately by loadMessages. Example: group 7 with
                // three messages gives three rows; one result is built from the first row, and its
                // list is later filled with all three messages.
                if (_cursor.moveToFirst()) {
                    // The group is left null only when all of its mapped columns are NULL.
                    ChatNotificationGroup _tmpGroup = (_cursor.isNull(_cursorIndexOfNotificationId) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfChannelName) && _cursor.isNull(_cursorIndexOfNotificationId2)) ? null : new ChatNotificationGroup();
                    if (_tmpGroup != null) {
                        _tmpGroup.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                        _tmpGroup.channelType = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpGroup.channelName = _cursor.getString(_cursorIndexOfChannelName);
                        _tmpGroup.notificationId = _cursor.getInt(_cursorIndexOfNotificationId2);
                    }
                    _result = new ChatNotificationGroupWithMessages();
                    // The list stored in itemIdMap and the list assigned to notificationMessage
                    // are the same object, so when loadMessages fills the map's list, it fills the
                    // result's list.
                    if (!_cursor.isNull(_cursorIndexOfNotificationId)) {
                        Long _tmpKey = Long.valueOf(_cursor.getLong(_cursorIndexOfNotificationId));
                        ArrayList<ChatNotificationMessage> collection = itemIdMap.get(_tmpKey);
                        if (collection == null) {
                            collection = new ArrayList<>();
                            itemIdMap.put(_tmpKey, collection);
                        }
                        _result.notificationMessage = collection;
                    }
                    _result.notificationGroup = _tmpGroup;
                }
                // Runs even when the cursor was empty; an empty map makes loadMessages return at
                // once.
                loadMessages(itemIdMap);
                this.database.setTransactionSuccessful();
            } finally {
                // The cursor and the pooled query are released in this inner finally, before the
                // outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override
    public List<ChatNotificationGroupWithMessages> getGroupBookingDialogs(String channelName) {
        String str = channelName;
        // GROUP BY notificationId collapses the join to one row per group that has at least one
        // message, keeping groups whose channelType differs from the argument. A null argument is
        // bound as NULL, and a != NULL comparison is never true in SQL, so no rows come back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_notification_group, chat_notification_message WHERE chat_notification_group.notificationId = chat_notification_message.notificationId AND channelType != ? GROUP BY chat_notification_group.notificationId ORDER BY chat_notification_message.timestamp DESC", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                database.beginTransaction();
        List<ChatNotificationGroupWithMessages> _result;
        try {
            RoomDatabase queryDatabase = this.database;
            queryDatabase.assertNotMainThread();
            Cursor _cursor = queryDatabase.query(_statement);
            try {
                ArrayMap<Long, ArrayList<ChatNotificationMessage>> itemIdMap = new ArrayMap<>();
                int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
                int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channelType");
                int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
                int _cursorIndexOfNotificationId2 = _cursor.getColumnIndexOrThrow("notificationId");
                // Sized to the number of grouped rows, because each row becomes exactly one result
                // item.
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    ChatNotificationGroup _item2;
                    if (_cursor.isNull(_cursorIndexOfNotificationId) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfChannelName) && _cursor.isNull(_cursorIndexOfNotificationId2)) {
                        _item2 = null;
                    } else {
                        _item2 = new ChatNotificationGroup();
                        _item2.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                        _item2.channelType = _cursor.getString(_cursorIndexOfChannelType);
                        _item2.channelName = _cursor.getString(_cursorIndexOfChannelName);
                        _item2.notificationId = _cursor.getInt(_cursorIndexOfNotificationId2);
                    }
                    ChatNotificationGroupWithMessages _item3 = new ChatNotificationGroupWithMessages();
                    // After GROUP BY each key usually gets a new empty list here; if a key did
                    // repeat, the lookup would reuse its list, so those items would share it.
                    if (!_cursor.isNull(_cursorIndexOfNotificationId)) {
                        Long _tmpKey = Long.valueOf(_cursor.getLong(_cursorIndexOfNotificationId));
                        ArrayList<ChatNotificationMessage> collection = itemIdMap.get(_tmpKey);
                        if (collection == null) {
                            collection = new ArrayList<>();
                            itemIdMap.put(_tmpKey, collection);
                        }
                        _item3.notificationMessage = collection;
                    }
                    _item3.notificationGroup = _item2;
                    _result.add(_item3);
                }
                // Fills each list with all messages of its id, not just the single message row
                // left by grouping. The message query has no ORDER BY, so this code does not fix
                // the order inside a list.
                loadMessages(itemIdMap);
                this.database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override
    public List<ChatNotificationGroupWithMessages> getGroupBookingChannelsSnapshot(String channelName) {
        String str = channelName;
        // Same as getGroupBookingDialogs, except that it keeps groups whose channelType equals the
        // argument; a null argument matches nothing, because = NULL is never true.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_notification_group, chat_notification_message WHERE chat_notification_group.notificationId = chat_notification_message.notificationId AND channelType = ? GROUP BY chat_notification_group.notificationId ORDER BY chat_notification_message.timestamp DESC", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        RoomDatabase database = this.database;
        database.assertNotMainThread();
                database.beginTransaction();
        List<ChatNotificationGroupWithMessages> _result;
        try {
            RoomDatabase queryDatabase = this.database;
            queryDatabase.assertNotMainThread();
            Cursor _cursor = queryDatabase.query(_statement);
            try {
                ArrayMap<Long, ArrayList<ChatNotificationMessage>> itemIdMap = new ArrayMap<>();
                int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
                int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channelType");
                int _cursorIndexOfChannelName = _cursor.getColumnIndexOrThrow("channelName");
                int _cursorIndexOfNotificationId2 = _cursor.getColumnIndexOrThrow("notificationId");
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    ChatNotificationGroup _item2;
                    if (_cursor.isNull(_cursorIndexOfNotificationId) && _cursor.isNull(_cursorIndexOfChannelType) && _cursor.isNull(_cursorIndexOfChannelName) && _cursor.isNull(_cursorIndexOfNotificationId2)) {
                        _item2 = null;
                    } else {
                        _item2 = new ChatNotificationGroup();
                        _item2.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                        _item2.channelType = _cursor.getString(_cursorIndexOfChannelType);
                        _item2.channelName = _cursor.getString(_cursorIndexOfChannelName);
                        _item2.notificationId = _cursor.getInt(_cursorIndexOfNotificationId2);
                    }
                    ChatNotificationGroupWithMessages _item3 = new ChatNotificationGroupWithMessages();
                    if (!_cursor.isNull(_cursorIndexOfNotificationId)) {
                        Long _tmpKey = Long.valueOf(_cursor.getLong(_cursorIndexOfNotificationId));
                        ArrayList<ChatNotificationMessage> collection = itemIdMap.get(_tmpKey);
                        if (collection == null) {
                            collection = new ArrayList<>();
                            itemIdMap.put(_tmpKey, collection);
                        }
                        _item3.notificationMessage = collection;
                    }
                    _item3.notificationGroup = _item2;
                    _result.add(_item3);
                }
                // As in the other queries, messages are attached after the loop through the shared
                // list objects.
                loadMessages(itemIdMap);
                this.database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override
    public void deleteNotifications(final List<Integer> ids) {
        // Builds DELETE ... IN (?,?,...) with one placeholder per id, so three ids give IN
        // (?,?,?). The statement is compiled on each call because the placeholder count follows
        // the list size.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE from chat_notification_group where notificationId in (");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        // The statement is compiled and bound before the transaction starts; only the execution
        // runs inside it.
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, which matches no row, because IN never counts NULL as equal.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // Deletes only group rows; clearNotifications is the list counterpart for message
            // rows.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearNotifications(final List<Integer> ids) {
        // Mirrors deleteNotifications on chat_notification_message and removes every message of
        // each listed id; a null entry binds NULL and removes nothing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM chat_notification_message where notificationId in (");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Fills the lists already stored in map, keyed by notificationId, with every message row of
     * those ids. It returns nothing, so callers must hold the same list objects. Callers invoke it
     * inside their open transaction after reading their own cursor.
     */
    private void loadMessages(ArrayMap<Long, ArrayList<ChatNotificationMessage>> map) {
        while (true) {
            Set<Long> keySet = map.keySet();
            if (!keySet.isEmpty()) {
                // SQLite's default limit on bound parameters is 999, so a larger map is split.
                // Example: 2500 keys load two chunks of 999 by recursion; the 502 keys left become
                // map, and the outer loop runs again and takes the single-query branch. With
                // exactly 1998 keys nothing is left and the method returns.
                if (map.size() > 999) {
                    // Maps with more than 999 keys are loaded in chunks of 999
                    ArrayMap<Long, ArrayList<ChatNotificationMessage>> tmpInnerMap = new ArrayMap<>(999);
                    int tmpIndex = 0;
                    int mapIndex = 0;
                    int limit = map.size();
                    while (mapIndex < limit) {
                        // The chunk holds the same list objects as map, so filling the chunk fills
                        // the caller's lists.
                        tmpInnerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
                        mapIndex++;
                        tmpIndex++;
                        if (tmpIndex == 999) {
                            loadMessages(tmpInnerMap);
                            tmpInnerMap = new ArrayMap<>(999);
                            tmpIndex = 0;
                        }
                    }
                    if (tmpIndex > 0) {
                        // Loops with the remainder instead of recursing; it holds between 1 and
                        // 998 keys, so the next pass takes the single-query branch.
                        map = tmpInnerMap;
                    } else {
                        return;
                    }
                } else {
                    StringBuilder _stringBuilder = new StringBuilder();
                    _stringBuilder.append("SELECT `notificationId`,`timestamp`,`message`,`sender` FROM `chat_notification_message` WHERE `notificationId` IN (");
                    int _inputSize = keySet.size();
                    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                    _stringBuilder.append(")");
                    // One placeholder per key; the IN test does not depend on the keySet iteration
                    // order used for binding.
                    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
                    int _argIndex = 1;
                    for (Long _item : keySet) {
                        if (_item == null) {
                            _statement.bindNull(_argIndex);
                        } else {
                            _statement.bindLong(_argIndex, _item.longValue());
                        }
                        _argIndex++;
                    }
                    RoomDatabase database = this.database;
                    database.assertNotMainThread();
                    Cursor _cursor = database.query(_statement);
                    try {
                        // Without a notificationId column no row can be matched to a list, so the
                        // method returns and the lists stay empty.
                        int _itemKeyIndex = _cursor.getColumnIndex("notificationId");
                        if (_itemKeyIndex == -1) {
                            return;
                        }
                        int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
                        int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                        int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_itemKeyIndex)) {
                                Long _tmpKey = Long.valueOf(_cursor.getLong(_itemKeyIndex));
                                // Rows whose id is not in this map are skipped; each matching row
                                // becomes a new ChatNotificationMessage appended to that id's
                                // list, one entry per stored message.
                                ArrayList<ChatNotificationMessage> _tmpRelation = map.get(_tmpKey);
                                if (_tmpRelation != null) {
                                    int _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                                    long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                    String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                    String _tmpSender = _cursor.getString(_cursorIndexOfSender);
                                    _tmpRelation.add(new ChatNotificationMessage(_tmpNotificationId, _tmpTimestamp, _tmpMessage, _tmpSender));
                                }
                            }
                        }
                    } finally {
                        _cursor.close();
                    }
                    return;
                }
            } else {
                return;
            }
        }
    }
}
