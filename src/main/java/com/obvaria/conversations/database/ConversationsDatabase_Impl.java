/*
 * Implements the Room database declared by ConversationsDatabase: it creates, drops, validates and
 * clears seven tables, and hands out one lazily built DAO per accessor. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 23 inside the platform open helper. When SQLite opens
 * the file, the delegate builds the tables on a fresh database and checks the table shapes after a
 * migration. On every open it also enables foreign keys and starts invalidation tracking. The
 * InvalidationTracker watches the same seven tables so that writes through any DAO can notify
 * observers, and clearAllTables empties them in one transaction.
 */
package com.obvaria.conversations.database;

import android.content.Context;
import android.os.Build;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.ChatDaoImpl;
import app.core.ChatNotificationDao;
import app.core.ContactDao;
import app.core.ContactRoomDao;
import app.core.ConversationsDao;
import app.core.DeviceContactDao;
import app.core.DeviceContactDataSource;
import app.core.PlaceDao;

/**
 * Each DAO accessor is paired with a volatile field that is filled once under this object's
 * monitor. On the fast path the field is read without a lock, and volatile makes a DAO built by
 * one thread fully visible to the others.
 */
public class ConversationsDatabase_Impl extends ConversationsDatabase {

    /**
     * Holds the ContactDao returned by contactDao(); null until that method is first called.
     */
    private volatile ContactDao chatDao;
    private volatile DeviceContactDataSource contactDao;
    private volatile ConversationsDao chatMessageDao;
    private volatile PlaceDao notificationDao;

    /**
     * Room calls this while initialising the database. The returned helper does not open the file
     * yet, so the delegate methods below run only when a database connection is first requested.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Captured so the anonymous delegate can reach the callbacks, the connection field and the
        // invalidation tracker of this database.
        final ConversationsDatabase_Impl database = this;
        // 23 is the schema version. When the file holds a lower version, RoomOpenHelper runs
        // migrations and then validateMigration. When no migration applies and destructive
        // fallback is allowed, it runs dropAllTables and then createAllTables instead. The first
        // string passed after the delegate is the identity hash that is compared with
        // room_master_table, so it must equal the value inserted in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `contact` (`profile_id` TEXT NOT NULL, `gojek_phone_number` TEXT NOT NULL, `gojek_country_code` TEXT NOT NULL, `handle` TEXT, `image_url` TEXT, `device_phone_number` TEXT, PRIMARY KEY(`profile_id`), FOREIGN KEY(`device_phone_number`) REFERENCES `device_contact`(`phone_number`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Index on the child column of the foreign key. It must keep this name, column and
                // non-unique form, because validateMigration compares indices as a whole.
                db.execSQL
                        ("CREATE  INDEX `index_contact_device_phone_number` ON `contact` (`device_phone_number`)");
                // phone_number is the parent key that contact rows point at. Being the primary key
                // makes it unique, which SQLite requires of a foreign key's parent columns.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `device_contact` (`phone_number` TEXT NOT NULL, `name` TEXT, `photo_uri` TEXT NOT NULL, PRIMARY KEY(`phone_number`))");
                // After its eight own columns, chats repeats every column of chat_message and
                // chat_user, all nullable here. A chat row can therefore be stored without any of
                // those values.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `image` TEXT NOT NULL, `created_by` TEXT NOT NULL, `type` TEXT NOT NULL, `dialogChatUrl` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `messageId` TEXT, `messageText` TEXT, `createdTimestamp` INTEGER, `createdDate` TEXT, `createdTime` TEXT, `chatId` TEXT, `readReceipt` INTEGER, `messageData` TEXT, `customType` TEXT, `isSelected` INTEGER, `user_id` TEXT, `chat_id` TEXT, `sendbirdId` TEXT, `avatarImage` TEXT, `userName` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))");
                // The same message columns appear here mostly as NOT NULL. messageId alone is the
                // key, so inserting a second row with an existing messageId conflicts.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `chat_message` (`messageId` TEXT NOT NULL, `messageText` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `chatId` TEXT NOT NULL, `readReceipt` INTEGER NOT NULL, `messageData` TEXT, `customType` TEXT, `isSelected` INTEGER NOT NULL, `user_id` TEXT, `chat_id` TEXT, `sendbirdId` TEXT, `avatarImage` TEXT, `userName` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`messageId`))");
                // Composite key: one user_id may appear once per chat_id. For example ("u1","c1")
                // and ("u1","c2") are two rows, but a second ("u1","c1") conflicts.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `chat_user` (`user_id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `sendbirdId` TEXT NOT NULL, `avatarImage` TEXT NOT NULL, `userName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`user_id`, `chat_id`))");
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `chat_notification_group` (`notificationId` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `channelName` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
                // Keyed by notificationId and timestamp, so one notificationId can hold many rows
                // as long as their timestamps differ.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS `chat_notification_message` (`notificationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL, `sender` TEXT NOT NULL, PRIMARY KEY(`notificationId`, `timestamp`))");
                // Room keeps the schema identity hash in row 42 of this table. On later opens it
                // compares the stored value with the hash given to RoomOpenHelper and refuses to
                // open on a mismatch.
                db.execSQL
                        ("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL
                        ("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f1e4959e10c39aadadc0e4b0210e4868\")");
            }

            // Used by the destructive fallback. room_master_table is left in place because
            // createAllTables overwrites its row with INSERT OR REPLACE. The contact index
            // disappears together with its table. contact is dropped before device_contact so
            // that, if foreign keys are enforced, the implicit delete of the parent table never
            // meets a child row still pointing at it.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `contact`");
                db.execSQL("DROP TABLE IF EXISTS `device_contact`");
                db.execSQL("DROP TABLE IF EXISTS `chats`");
                db.execSQL("DROP TABLE IF EXISTS `chat_message`");
                db.execSQL("DROP TABLE IF EXISTS `chat_user`");
                db.execSQL("DROP TABLE IF EXISTS `chat_notification_group`");
                db.execSQL("DROP TABLE IF EXISTS `chat_notification_message`");
            }

            // RoomOpenHelper calls this only when the file is first created, right after
            // createAllTables, so registered callbacks see the new schema.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Each registered callback is given the chance to run its creation setup.
                if (database.mCallbacks != null) {
                    // The size is read once, so a callback added while the loop runs is not
                    // visited.
                    for (int i = 0, size = database.mCallbacks.size(); i < size; i++) {
                        database.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Recorded on the database before the tracker and the callbacks below run, so
                // everything they do through the database uses this connection.
                database.mDatabase = db;
                // SQLite starts every new connection with foreign keys off, so this must run on
                // each open. Without it the contact to device_contact reference would not be
                // checked at all.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares invalidation tracking on this connection, so later writes to the seven
                // tracked tables can be reported to observers.
                database.internalInitInvalidationTracker(db);
                if (database.mCallbacks != null) {
                    for (int i = 0, size = database.mCallbacks.size(); i < size; i++) {
                        database.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // For each table in turn, this builds the expected columns, foreign keys and indices
            // and compares them with what TableInfo.read finds in the migrated file. The first
            // table that differs stops the open with an IllegalStateException that prints both
            // shapes. Any change to a CREATE statement above needs the matching change here.
            @Override
            public final void validateMigration(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> contactColumns = new HashMap
                        <String, TableInfo.Column>(6);
                // The boolean is NOT NULL and the last argument is the column's position in the
                // primary key, 0 for a non-key column. contact has a single key column, so
                // profile_id gets 1.
                contactColumns.put
                        ("profile_id", new TableInfo.Column
                                ("profile_id", "TEXT", true, 1));
                contactColumns.put
                        ("gojek_phone_number", new TableInfo.Column
                                ("gojek_phone_number", "TEXT", true, 0));
                contactColumns.put
                        ("gojek_country_code", new TableInfo.Column
                                ("gojek_country_code", "TEXT", true, 0));
                contactColumns.put
                        ("handle", new TableInfo.Column
                                ("handle", "TEXT", false, 0));
                contactColumns.put
                        ("image_url", new TableInfo.Column
                                ("image_url", "TEXT", false, 0));
                contactColumns.put
                        ("device_phone_number", new TableInfo.Column
                                ("device_phone_number", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> contactForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(1);
                // Compared as a whole: the referenced table, both actions, and the child and
                // parent column lists. A migration that built the key with a different ON DELETE
                // action would fail here.
                contactForeignKeys.add(new TableInfo.ForeignKey
                        ("device_contact", "NO ACTION", "NO ACTION", Arrays.asList("device_phone_number"), Arrays.asList
                                ("phone_number")));
                final HashSet<TableInfo.Index> contactIndices = new HashSet
                        <TableInfo.Index>(1);
                // false means not unique, matching the plain CREATE INDEX statement.
                contactIndices.add(new TableInfo.Index
                        ("index_contact_device_phone_number", false, Arrays.asList("device_phone_number")));
                final TableInfo contactExpected = new TableInfo
                        ("contact", contactColumns, contactForeignKeys, contactIndices);
                // Reads the live schema of the table. If the table is missing, the result has no
                // columns and cannot equal the expected shape.
                final TableInfo contactFound = TableInfo.read(db, "contact");
                // Any difference, such as a column that became nullable or a lost index, throws
                // and keeps the database closed.
                if (!contactExpected.equals(contactFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle contact" +
                                    "(com.obvaria.conversations.database.contacts.Contact).\n" +
                                    " Expected:\n" +
                                    contactExpected +
                                    "\n" +
                                    " Found:\n" +
                                    contactFound);
                }
                // device_contact has three columns; phone_number is its only key column and
                // photo_uri is NOT NULL.
                final HashMap<String, TableInfo.Column> deviceContactColumns = new HashMap
                        <String, TableInfo.Column>(3);
                deviceContactColumns.put
                        ("phone_number", new TableInfo.Column
                                ("phone_number", "TEXT", true, 1));
                deviceContactColumns.put
                        ("name", new TableInfo.Column
                                ("name", "TEXT", false, 0));
                deviceContactColumns.put
                        ("photo_uri", new TableInfo.Column
                                ("photo_uri", "TEXT", true, 0));
                // device_contact is only the parent side of the foreign key, so it expects no
                // foreign keys of its own and no indices.
                final HashSet<TableInfo.ForeignKey> deviceContactForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> deviceContactIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo deviceContactExpected = new TableInfo
                        ("device_contact", deviceContactColumns, deviceContactForeignKeys, deviceContactIndices);
                final TableInfo deviceContactFound = TableInfo.read(db, "device_contact");
                if (!deviceContactExpected.equals(deviceContactFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle device_contact" +
                                    "(com.obvaria.conversations.database.contacts.DeviceContact).\n" +
                                    " Expected:\n" +
                                    deviceContactExpected +
                                    "\n" +
                                    " Found:\n" +
                                    deviceContactFound);
                }
                // 24 columns: the chat's own 8, then the 10 message columns and the 6 user
                // columns, all nullable.
                final HashMap<String, TableInfo.Column> chatsColumns = new HashMap
                        <String, TableInfo.Column>(24);
                chatsColumns.put
                        ("id", new TableInfo.Column
                                ("id", "TEXT", true, 1));
                chatsColumns.put
                        ("name", new TableInfo.Column
                                ("name", "TEXT", true, 0));
                chatsColumns.put
                        ("unread_count", new TableInfo.Column
                                ("unread_count", "INTEGER", true, 0));
                chatsColumns.put
                        ("image", new TableInfo.Column
                                ("image", "TEXT", true, 0));
                chatsColumns.put
                        ("created_by", new TableInfo.Column
                                ("created_by", "TEXT", true, 0));
                chatsColumns.put
                        ("type", new TableInfo.Column
                                ("type", "TEXT", true, 0));
                chatsColumns.put
                        ("dialogChatUrl", new TableInfo.Column
                                ("dialogChatUrl", "TEXT", true, 0));
                chatsColumns.put
                        ("created_at", new TableInfo.Column
                                ("created_at", "INTEGER", true, 0));
                chatsColumns.put
                        ("messageId", new TableInfo.Column
                                ("messageId", "TEXT", false, 0));
                chatsColumns.put
                        ("messageText", new TableInfo.Column
                                ("messageText", "TEXT", false, 0));
                chatsColumns.put
                        ("createdTimestamp", new TableInfo.Column
                                ("createdTimestamp", "INTEGER", false, 0));
                chatsColumns.put
                        ("createdDate", new TableInfo.Column
                                ("createdDate", "TEXT", false, 0));
                chatsColumns.put
                        ("createdTime", new TableInfo.Column
                                ("createdTime", "TEXT", false, 0));
                chatsColumns.put
                        ("chatId", new TableInfo.Column
                                ("chatId", "TEXT", false, 0));
                chatsColumns.put
                        ("readReceipt", new TableInfo.Column
                                ("readReceipt", "INTEGER", false, 0));
                chatsColumns.put
                        ("messageData", new TableInfo.Column
                                ("messageData", "TEXT", false, 0));
                chatsColumns.put
                        ("customType", new TableInfo.Column
                                ("customType", "TEXT", false, 0));
                // In chats isSelected is nullable like the other copied columns. Changing that
                // needs the CREATE statement for chats changed as well.
                chatsColumns.put
                        ("isSelected", new TableInfo.Column
                                ("isSelected", "INTEGER", false, 0));
                chatsColumns.put
                        ("user_id", new TableInfo.Column
                                ("user_id", "TEXT", false, 0));
                chatsColumns.put
                        ("chat_id", new TableInfo.Column
                                ("chat_id", "TEXT", false, 0));
                chatsColumns.put
                        ("sendbirdId", new TableInfo.Column
                                ("sendbirdId", "TEXT", false, 0));
                chatsColumns.put
                        ("avatarImage", new TableInfo.Column
                                ("avatarImage", "TEXT", false, 0));
                chatsColumns.put
                        ("userName", new TableInfo.Column
                                ("userName", "TEXT", false, 0));
                chatsColumns.put
                        ("phoneNumber", new TableInfo.Column
                                ("phoneNumber", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> chatsForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> chatsIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo chatsExpected = new TableInfo
                        ("chats", chatsColumns, chatsForeignKeys, chatsIndices);
                final TableInfo chatsFound = TableInfo.read(db, "chats");
                if (!chatsExpected.equals(chatsFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle chats" +
                                    "(com.obvaria.conversations.database.chats.ConversationsChatDialog).\n" +
                                    " Expected:\n" +
                                    chatsExpected +
                                    "\n" +
                                    " Found:\n" +
                                    chatsFound);
                }
                // 16 columns: the 10 message columns followed by the 6 user columns, with the user
                // columns nullable.
                final HashMap<String, TableInfo.Column> chatMessageColumns = new HashMap
                        <String, TableInfo.Column>(16);
                chatMessageColumns.put
                        ("messageId", new TableInfo.Column
                                ("messageId", "TEXT", true, 1));
                chatMessageColumns.put
                        ("messageText", new TableInfo.Column
                                ("messageText", "TEXT", true, 0));
                chatMessageColumns.put
                        ("createdTimestamp", new TableInfo.Column
                                ("createdTimestamp", "INTEGER", true, 0));
                chatMessageColumns.put
                        ("createdDate", new TableInfo.Column
                                ("createdDate", "TEXT", true, 0));
                chatMessageColumns.put
                        ("createdTime", new TableInfo.Column
                                ("createdTime", "TEXT", true, 0));
                chatMessageColumns.put
                        ("chatId", new TableInfo.Column
                                ("chatId", "TEXT", true, 0));
                chatMessageColumns.put
                        ("readReceipt", new TableInfo.Column
                                ("readReceipt", "INTEGER", true, 0));
                chatMessageColumns.put
                        ("messageData", new TableInfo.Column
                                ("messageData", "TEXT", false, 0));
                chatMessageColumns.put
                        ("customType", new TableInfo.Column
                                ("customType", "TEXT", false, 0));
                // Here isSelected is NOT NULL, matching the chat_message CREATE statement.
                chatMessageColumns.put
                        ("isSelected", new TableInfo.Column
                                ("isSelected", "INTEGER", true, 0));
                chatMessageColumns.put
                        ("user_id", new TableInfo.Column
                                ("user_id", "TEXT", false, 0));
                chatMessageColumns.put
                        ("chat_id", new TableInfo.Column
                                ("chat_id", "TEXT", false, 0));
                chatMessageColumns.put
                        ("sendbirdId", new TableInfo.Column
                                ("sendbirdId", "TEXT", false, 0));
                chatMessageColumns.put
                        ("avatarImage", new TableInfo.Column
                                ("avatarImage", "TEXT", false, 0));
                chatMessageColumns.put
                        ("userName", new TableInfo.Column
                                ("userName", "TEXT", false, 0));
                chatMessageColumns.put
                        ("phoneNumber", new TableInfo.Column
                                ("phoneNumber", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> chatMessageForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> chatMessageIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo chatMessageExpected = new TableInfo
                        ("chat_message", chatMessageColumns, chatMessageForeignKeys, chatMessageIndices);
                final TableInfo chatMessageFound = TableInfo.read(db, "chat_message");
                if (!chatMessageExpected.equals(chatMessageFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle chat_message" +
                                    "(com.obvaria.conversations.database.chats.ConversationsMessage).\n" +
                                    " Expected:\n" +
                                    chatMessageExpected +
                                    "\n" +
                                    " Found:\n" +
                                    chatMessageFound);
                }
                final HashMap<String, TableInfo.Column> chatUserColumns = new HashMap
                        <String, TableInfo.Column>(6);
                // Positions 1 and 2 record the key order of PRIMARY KEY(user_id, chat_id). A table
                // built with the columns in the other order would fail this check.
                chatUserColumns.put
                        ("user_id", new TableInfo.Column
                                ("user_id", "TEXT", true, 1));
                chatUserColumns.put
                        ("chat_id", new TableInfo.Column
                                ("chat_id", "TEXT", true, 2));
                chatUserColumns.put
                        ("sendbirdId", new TableInfo.Column
                                ("sendbirdId", "TEXT", true, 0));
                chatUserColumns.put
                        ("avatarImage", new TableInfo.Column
                                ("avatarImage", "TEXT", true, 0));
                chatUserColumns.put
                        ("userName", new TableInfo.Column
                                ("userName", "TEXT", true, 0));
                chatUserColumns.put
                        ("phoneNumber", new TableInfo.Column
                                ("phoneNumber", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> chatUserForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> chatUserIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo chatUserExpected = new TableInfo
                        ("chat_user", chatUserColumns, chatUserForeignKeys, chatUserIndices);
                final TableInfo chatUserFound = TableInfo.read(db, "chat_user");
                if (!chatUserExpected.equals(chatUserFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle chat_user" +
                                    "(com.obvaria.conversations.database.chats.ConversationsUser).\n" +
                                    " Expected:\n" +
                                    chatUserExpected +
                                    "\n" +
                                    " Found:\n" +
                                    chatUserFound);
                }
                // notificationId is an INTEGER and makes up the whole key of
                // chat_notification_group.
                final HashMap<String, TableInfo.Column> notificationGroupColumns = new HashMap
                        <String, TableInfo.Column>(3);
                notificationGroupColumns.put
                        ("notificationId", new TableInfo.Column
                                ("notificationId", "INTEGER", true, 1));
                notificationGroupColumns.put
                        ("channelType", new TableInfo.Column
                                ("channelType", "TEXT", true, 0));
                notificationGroupColumns.put
                        ("channelName", new TableInfo.Column
                                ("channelName", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> notificationGroupForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> notificationGroupIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo notificationGroupExpected = new TableInfo
                        ("chat_notification_group", notificationGroupColumns, notificationGroupForeignKeys, notificationGroupIndices);
                final TableInfo notificationGroupFound = TableInfo.read(db, "chat_notification_group");
                if (!notificationGroupExpected.equals(notificationGroupFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle chat_notification_group" +
                                    "(com.obvaria.conversations.database.notification.ChatNotificationGroup).\n" +
                                    " Expected:\n" +
                                    notificationGroupExpected +
                                    "\n" +
                                    " Found:\n" +
                                    notificationGroupFound);
                }
                final HashMap<String, TableInfo.Column> notificationMessageColumns = new HashMap
                        <String, TableInfo.Column>(4);
                notificationMessageColumns.put
                        ("notificationId", new TableInfo.Column
                                ("notificationId", "INTEGER", true, 1));
                // timestamp is second in the key after notificationId, matching PRIMARY
                // KEY(notificationId, timestamp).
                notificationMessageColumns.put
                        ("timestamp", new TableInfo.Column
                                ("timestamp", "INTEGER", true, 2));
                notificationMessageColumns.put
                        ("message", new TableInfo.Column
                                ("message", "TEXT", true, 0));
                notificationMessageColumns.put
                        ("sender", new TableInfo.Column
                                ("sender", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> notificationMessageForeignKeys = new HashSet
                        <TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> notificationMessageIndices = new HashSet
                        <TableInfo.Index>(0);
                final TableInfo notificationMessageExpected = new TableInfo
                        ("chat_notification_message", notificationMessageColumns, notificationMessageForeignKeys, notificationMessageIndices);
                final TableInfo notificationMessageFound = TableInfo.read(db, "chat_notification_message");
                if (!notificationMessageExpected.equals(notificationMessageFound)) {
                    throw new IllegalStateException
                            ("Migration didn't properly handle chat_notification_message" +
                                    "(com.obvaria.conversations.database.notification.ChatNotificationMessage).\n" +
                                    " Expected:\n" +
                                    notificationMessageExpected +
                                    "\n" +
                                    " Found:\n" +
                                    notificationMessageFound);
                }
            }
        }, "f1e4959e10c39aadadc0e4b0210e4868", "af2e37af8de50c0bfba2b960dd83ca3c");
        Context context = configuration.context;
        // The platform open helper gets the file name from the Room configuration and the
        // RoomOpenHelper as its callback. SQLite's create, upgrade and open events therefore reach
        // the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder
                (context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The factory comes from the Room builder. The helper it returns is the one getOpenHelper
        // hands out and the one clearAllTables writes through.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * These names must match the tables in createAllTables. A table left out would change without
     * notifying observers of queries that read it.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "contact", "device_contact", "chats", "chat_message", "chat_user", "chat_notification_group", "chat_notification_message");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // below can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // beginTransaction syncs the invalidation triggers first, so deletions are reported
            // to observers.
            super.beginTransaction();
            if (supportsDeferForeignKeys) {
                // The deferred checks run at commit. By then contact and device_contact are both
                // empty, so no violation is raised.
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // contact is cleared first, so no child row is left pointing at a device_contact row
            // that has already been removed.
            db.execSQL("DELETE FROM `contact`");
            db.execSQL("DELETE FROM `device_contact`");
            db.execSQL("DELETE FROM `chats`");
            db.execSQL("DELETE FROM `chat_message`");
            db.execSQL("DELETE FROM `chat_user`");
            db.execSQL("DELETE FROM `chat_notification_group`");
            db.execSQL("DELETE FROM `chat_notification_message`");
            // Without this mark endTransaction rolls every delete back, as happens when one DELETE
            // throws before reaching here.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure, so the transaction is always ended and, on older
            // versions, foreign keys are switched back on.
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // The checkpoint moves write-ahead log pages into the main file before VACUUM rebuilds
            // it. The cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller had a
            // transaction open around this call.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the DAO exists. Inside the
     * lock the field is checked again, so two racing threads still end up sharing one
     * ContactRoomDao.
     */
    @Override
    public final ContactDao contactDao() {
        // Copied to a local so the volatile field is read only once on the fast path.
        ContactDao result = chatDao;
        if (result != null) {
            return result;
        } else {
            synchronized (this) {
                if (chatDao == null) {
                    chatDao = new ContactRoomDao(this);
                }
                return chatDao;
            }
        }
    }

    /**
     * Same lazy single-instance pattern as contactDao, locking on this database. It builds a
     * DeviceContactDao on the first call and returns that same object afterwards.
     */
    @Override
    public final DeviceContactDataSource deviceContactDao() {
        DeviceContactDataSource result = contactDao;
        if (result != null) {
            return result;
        } else {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new DeviceContactDao(this);
                }
                return contactDao;
            }
        }
    }

    /**
     * Same pattern; the first caller builds a ChatDaoImpl, and every later call returns it without
     * taking the lock.
     */
    @Override
    public final ConversationsDao getChatMessageDao() {
        ConversationsDao result = chatMessageDao;
        if (result != null) {
            return result;
        } else {
            synchronized (this) {
                if (chatMessageDao == null) {
                    chatMessageDao = new ChatDaoImpl(this);
                }
                return chatMessageDao;
            }
        }
    }

    /**
     * Same pattern; it builds a ChatNotificationDao once, under this database's monitor, and then
     * reuses it.
     */
    @Override
    public final PlaceDao notificationDao() {
        PlaceDao result = notificationDao;
        if (result != null) {
            return result;
        } else {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new ChatNotificationDao(this);
                }
                return notificationDao;
            }
        }
    }
}
