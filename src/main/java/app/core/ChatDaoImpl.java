/*
 * Implements the ConversationsDao data access on a Room database over three SQLite tables: chats,
 * chat_user and chat_message. Each chats row flattens a dialog, its last message and that
 * message's sender into 24 columns, and each chat_message row flattens a message and its sender
 * into 16. The insertion adapters built in the constructor write those columns in a fixed order,
 * and the read methods rebuild the nested objects from the same column names. Each query and write
 * asserts it runs off the main thread (getUnreadCount does so at compute time), and each write
 * executes inside its own transaction that commits only if setTransactionSuccessful is reached.
 * getGroupBookingChannelList reads chats and then fills every chat's member list through
 * loadUsersForChats inside one transaction, while getUnreadCount returns a LiveData that re-runs
 * its query whenever Room reports that the chats table changed.
 */
package app.core;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.support.v4.util.ArrayMap;
import android.database.Cursor;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChatDaoImpl implements ConversationsDao {
   /**
    * Writes a whole ConversationsChatDialog, including its embedded last message and sender, into
    * the 24 columns of chats with INSERT OR REPLACE; updateDialog uses it.
    */
   private final EntityInsertionAdapter chatDialogInsertionAdapter;

   /**
    * Shared by every method and by the LiveData built in getUnreadCount, which reaches it through
    * ChatDaoImpl.this.
    */
   final RoomDatabase database;

   /**
    * Deletes the chats row whose id equals the entity's dialogId.
    */
   private final EntityDeletionOrUpdateAdapter chatDialogDeletionAdapter;

   /**
    * Writes one ConversationsUser into the six chat_user columns with INSERT OR REPLACE;
    * insertUsers uses it.
    */
   private final EntityInsertionAdapter chatUserInsertionAdapter;

   /**
    * Deletes one chat_message row by messageId; deleteMessage uses it.
    */
   private final EntityDeletionOrUpdateAdapter chatMessageDeletionAdapter;

   /**
    * Deletes one chats row by id, reused across calls through acquire and release.
    */
   private final SharedSQLiteStatement deleteChatByIdStatement;

   /**
    * Deletes all chat_user rows that belong to one chat_id.
    */
   private final SharedSQLiteStatement deleteUsersByChatIdStatement;

   /**
    * Deletes all chat_message rows whose chatId matches.
    */
   private final SharedSQLiteStatement deleteMessagesByChatIdStatement;

   /**
    * Deletes one member, matched on both chat_id and sendbirdId.
    */
   private final SharedSQLiteStatement deleteUserStatement;

   /**
    * Sets unread_count on the chats row chosen by dialogChatUrl, not by id.
    */
   private final SharedSQLiteStatement updateUnreadCountStatement;

   /**
    * Sets readReceipt on a single message chosen by messageId.
    */
   private final SharedSQLiteStatement updateReadReceiptStatement;

   /**
    * Writes a ConversationsMessage and its sender into the 16 chat_message columns with INSERT OR
    * REPLACE; insertMessage and insertMessages use it.
    */
   private final EntityInsertionAdapter chatMessageInsertionAdapter;

   /**
    * Moves the messages of one chat from one readReceipt value to another; its parameters are the
    * new value, the chatId and the old value.
    */
   private final SharedSQLiteStatement updateReadReceiptByChatStatement;

   private final SharedSQLiteStatement updateReadReceiptByMessageStatement;

   /**
    * Fills the lists already stored as values of usersByChat with the chat_user rows whose chat_id
    * is a key. It returns nothing, so callers see the users only through the list objects they put
    * into the map. A key with no matching rows keeps its empty list, and a row whose chat_id is
    * NULL or not a key is skipped.
    */
   private void loadUsersForChats(ArrayMap<String, ArrayList<ConversationsUser>> usersByChat) {
      // The loop runs at most twice per call: the first pass sends full 999-key batches to
      // recursive calls, and a second pass queries the leftover partial batch through the
      // single-query branch.
      while (true) {
         Set<String> chatIds = usersByChat.keySet();
         // An empty map needs no lookup, so no query is run and the call ends here.
         if (chatIds.isEmpty()) {
            return;
         }

         // 999 keeps the IN list within SQLite's long-standing default limit on bound parameters
         // per statement, so one query can cover the whole map.
         if (usersByChat.size() <= 999) {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `user_id`,`chat_id`,`sendbirdId`,`avatarImage`,`userName`,`phoneNumber` FROM `chat_user` WHERE `chat_id` IN (");
            int size = chatIds.size();
            // Adds size comma-separated ? marks, one per chat id, so the placeholder count matches
            // the binds below; three ids give IN (?,?,?).
            StringUtil.appendPlaceholders(builder, size);
            RoomSQLiteQuery args = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
            // SQLite bind positions start at 1, and each key takes the next position in key-set
            // order.
            int index = 1;
            for (String chatId : chatIds) {
               // A null key binds NULL, and chat_id IN (NULL) matches no row, so such a key only
               // keeps an empty list.
               if (chatId == null) {
                  args.bindNull(index);
               } else {
                  args.bindString(index, chatId);
               }
               index++;
            }

            RoomDatabase db = this.database;
            // Throws unless the database allows main-thread queries, so a call from the UI thread
            // fails instead of blocking it.
            db.assertNotMainThread();

            Cursor cursor = db.query(args);
            try {
               // getColumnIndex returns -1 rather than throwing when chat_id is absent; in that
               // case no list is filled and the method returns after the cursor is closed.
               int chatIdColumn = cursor.getColumnIndex("chat_id");
               if (chatIdColumn == -1) {
                  return;
               }

               int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
               int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
               int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
               int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
               int userNameIndex = cursor.getColumnIndexOrThrow("userName");
               int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
               // Rows for many chats come back from one query and are routed here by their chat_id
               // to the list for that key.
               while (cursor.moveToNext()) {
                  if (!cursor.isNull(chatIdColumn)) {
                     // The lookup uses the map being queried; in the batching case that map is a
                     // batch whose values are the caller's own list objects, so users still reach
                     // the caller.
                     ArrayList<ConversationsUser> users = usersByChat.get(cursor.getString(chatIdColumn));
                     if (users != null) {
                        // One new user object per row; duplicate rows in chat_user produce
                        // duplicate entries in the list.
                        ConversationsUser user = new ConversationsUser();
                        user.userId = cursor.getString(userIdIndex);
                        user.chatId = cursor.getString(userChatIdIndex);
                        user.sendbirdId = cursor.getString(sendbirdIdIndex);
                        user.avatarImage = cursor.getString(avatarIndex);
                        user.userName = cursor.getString(userNameIndex);
                        user.phoneNumber = cursor.getString(phoneIndex);
                        users.add(user);
                     }
                  }
               }
            } finally {
               // Closing in finally frees the cursor even when a getColumnIndexOrThrow call
               // throws.
               cursor.close();
            }

            // The map fitted in one query, so the work is done; the batching below is reached only
            // with more than 999 keys.
            return;
         }

         // More than 999 keys: the users are loaded in batches of at most 999 chat ids.
         ArrayMap<String, ArrayList<ConversationsUser>> batch = new ArrayMap<>(999);
         // Example: 2100 keys give two recursive calls of 999 keys each; count is then 102 after
         // the loop, and those 102 keys become usersByChat for the next pass.
         int size = usersByChat.size();
         int count = 0;
         int index = 0;
         while (index < size) {
            // keyAt and valueAt walk the ArrayMap by position from 0 to size minus 1.
            batch.put(usersByChat.keyAt(index), usersByChat.valueAt(index));
            index++;
            // Every time 999 keys are collected, the batch is queried through a recursive call,
            // which takes the single-query branch because it has exactly 999 keys.
            if (++count == 999) {
               loadUsersForChats(batch);
               // A fresh map is needed, otherwise the 999 keys just queried would be queried again
               // with the next batch and their lists would receive duplicate users.
               batch = new ArrayMap<>(999);
               count = 0;
            }
         }

         // count is 0 when the key total is an exact multiple of 999, for example 1998, because
         // every key already went through a recursive call.
         if (count <= 0) {
            break;
         }

         // The leftover batch, with fewer than 999 keys, is handled by the next pass of the outer
         // loop through the single-query branch.
         usersByChat = batch;
      }
   }

   /**
    * Removes every chat_message row of one chat; the chats row itself stays.
    */
   @Override
   public final void deleteMessagesForDialog(String chatId) {
      // acquire hands back the shared compiled statement when it is free, or a new one when
      // another caller holds it; release in the finally block returns it for reuse.
      SupportSQLiteStatement statement = this.deleteMessagesByChatIdStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      db.beginTransaction();
      try {
         // Binding NULL makes the test chatId = NULL, which SQL never treats as true, so a null
         // chatId deletes nothing.
         if (chatId == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, chatId);
         }
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         this.deleteMessagesByChatIdStatement.release(statement);
      }
   }

   /**
    * Deletes every chat_user row for the chat_id with the shared statement, acquired and released
    * the same way as in deleteMessagesForDialog; a null chatId matches no row.
    */
   @Override
   public final void deleteUsers(String chatId) {
      SupportSQLiteStatement statement = this.deleteUsersByChatIdStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         if (chatId == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, chatId);
         }

         statement.executeUpdateDelete();
         // this.database and db are the same object, so the commit and end apply to the
         // transaction begun on db.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteUsersByChatIdStatement.release(statement);

      }

   }

   /**
    * Overwrites unread_count with the given value on every chats row whose dialogChatUrl equals
    * chatUrl; rows are picked by URL here, while getUnreadCount reads by id.
    */
   @Override
   public final void updateUnreadCount(String chatUrl, int unreadCount) {
      SupportSQLiteStatement statement = this.updateUnreadCountStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         // Position 1 is the new count and position 2 the URL, matching the order of the ? marks
         // in the UPDATE.
         statement.bindLong(1, unreadCount);
         if (chatUrl == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, chatUrl);
         }

         // When a row is updated, Room's invalidation tracker reports the chats table as changed
         // after the transaction ends, which makes the LiveData from getUnreadCount recompute.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateUnreadCountStatement.release(statement);

      }

   }

   /**
    * Returns a LiveData holding the unread_count of the chats row with this id, or null when there
    * is no such row or the value is NULL, recomputed whenever Room reports that chats changed.
    */
   @Override
   public final LiveData<Integer> getUnreadCount(String chatId) {
      // This query object lives as long as the LiveData, because every recompute reuses it; it is
      // released only in finalize below.
      final RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT unread_count from chats WHERE id = ?", 1);
      if (chatId == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, chatId);
      }

      return (new ComputableLiveData() {
         // Created on the first compute and kept, so the tracker holds one observer per LiveData
         // however often it recomputes.
         private InvalidationTracker.Observer observer;

         @Override
         public final Object compute() {
            // ComputableLiveData runs compute on a background executor when the LiveData becomes
            // active and again after each invalidate.
            return this.queryUnreadCount();
         }

         private Integer queryUnreadCount() {
            if (this.observer == null) {
               // Watches only chats, so writes to chat_user or chat_message do not trigger a
               // recompute.
               this.observer = new InvalidationTracker.Observer("chats") {
                  @Override
                  public final void onInvalidated(Set<String> tables) {
                     // invalidate marks the value stale so ComputableLiveData computes again and
                     // posts the new count.
                     invalidate();
                  }
               };
               // A weak observer lets the tracker drop it once this LiveData is no longer
               // referenced, so registering it does not keep the LiveData alive.
               ChatDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
            }

            RoomDatabase db = ChatDaoImpl.this.database;
            // compute runs on the background executor, so this assertion passes here.
            db.assertNotMainThread();

            Cursor cursor = db.query(args);
            try {
               // Example: a row with unread_count 4 yields 4; no matching row, or a NULL count,
               // yields null rather than 0.
               return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            } finally {
               cursor.close();
            }
         }

         @Override
         protected final void finalize() {
            // The query is released only when this object is garbage-collected, since compute may
            // still be called again until then.
            args.release();
         }
      }).getLiveData();
   }

   /**
    * Looks up a chat by its name column and returns that row's dialogChatUrl; when several rows
    * share the name only the first the cursor returns is used, and no match gives null.
    */
   @Override
   public final String getChannelUrlForOrder(String name) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT dialogChatUrl from chats WHERE name = ?", 1);
      if (name == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, name);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);

      try {
         // getString also gives null for a NULL dialogChatUrl, so null means either no row or no
         // stored URL.
         return cursor.moveToFirst() ? cursor.getString(0) : null;
      } finally {
         // Unlike the query in getUnreadCount, this one is used once, so it goes back to the pool
         // together with the closed cursor.
         cursor.close();
         args.release();
      }
   }

   /**
    * Returns every chat whose type differs from excludedType, each paired with its member list
    * from chat_user. Chats and members are read inside one transaction, so the member lists come
    * from the same database state as the chats.
    */
   @Override
   public final List<ConversationsChatDialogWithUsers> getGroupBookingChannelList(String excludedType) {
      // Sorts by the last message's createdTimestamp, then by created_at; chats with no stored
      // last message have NULL timestamps, which SQLite sorts after all values in DESC order.
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE type != ? ORDER BY createdTimestamp DESC, created_at DESC", 1);
      // With a null excludedType the test is type != NULL, which is never true, so the result is
      // empty; rows whose type is NULL are left out for any argument.
      if (excludedType == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, excludedType);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();
      // The transaction spans this chats query and the later chat_user query in loadUsersForChats.
      db.beginTransaction();
      List<ConversationsChatDialogWithUsers> result;

      try {
         RoomDatabase queryDb = this.database;
         queryDb.assertNotMainThread();

         Cursor cursor = queryDb.query(args);

         try {
            // Maps each chat id to the list object that becomes that chat's members, so one bulk
            // load after the loop can fill every list without another pass over result.
            ArrayMap<String, ArrayList<ConversationsUser>> usersByChat = new ArrayMap<>();
            // SELECT * returns all 24 chats columns by name; a missing one makes
            // getColumnIndexOrThrow throw, and the transaction then ends without commit.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int unreadCountIndex = cursor.getColumnIndexOrThrow("unread_count");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int createdByIndex = cursor.getColumnIndexOrThrow("created_by");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int chatUrlIndex = cursor.getColumnIndexOrThrow("dialogChatUrl");
            int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
            int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
            int messageTextIndex = cursor.getColumnIndexOrThrow("messageText");
            int timestampIndex = cursor.getColumnIndexOrThrow("createdTimestamp");
            int dateIndex = cursor.getColumnIndexOrThrow("createdDate");
            int timeIndex = cursor.getColumnIndexOrThrow("createdTime");
            int chatIdIndex = cursor.getColumnIndexOrThrow("chatId");
            int readReceiptIndex = cursor.getColumnIndexOrThrow("readReceipt");
            int messageDataIndex = cursor.getColumnIndexOrThrow("messageData");
            int customTypeIndex = cursor.getColumnIndexOrThrow("customType");
            int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
            int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
            int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
            int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
            int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
            int userNameIndex = cursor.getColumnIndexOrThrow("userName");
            int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
            // getCount only sets the list's initial capacity.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               ConversationsChatDialog dialog;
               // The dialog is null only when all 24 columns are NULL; rows written by
               // chatDialogInsertionAdapter always bind unread_count and created_at as numbers, so
               // they come back as non-null dialogs.
               if (cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(unreadCountIndex) && cursor.isNull(imageIndex) && cursor.isNull(createdByIndex) && cursor.isNull(typeIndex) && cursor.isNull(chatUrlIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(messageIdIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(timestampIndex) && cursor.isNull(dateIndex) && cursor.isNull(timeIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(readReceiptIndex) && cursor.isNull(messageDataIndex) && cursor.isNull(customTypeIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
                  dialog = null;
               } else {
                  ConversationsMessage message;
                  // The last message is null when all 16 message and sender columns are NULL,
                  // which is how the insertion adapter stores a dialog without a last message.
                  if (cursor.isNull(messageIdIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(timestampIndex) && cursor.isNull(dateIndex) && cursor.isNull(timeIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(readReceiptIndex) && cursor.isNull(messageDataIndex) && cursor.isNull(customTypeIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
                     message = null;
                  } else {
                     ConversationsUser user;
                     // The sender is null only when all six user columns are NULL; a partly filled
                     // sender keeps its NULL fields as null strings.
                     if (cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
                        user = null;
                     } else {
                        user = new ConversationsUser();
                        user.userId = cursor.getString(userIdIndex);
                        user.chatId = cursor.getString(userChatIdIndex);
                        user.sendbirdId = cursor.getString(sendbirdIdIndex);
                        user.avatarImage = cursor.getString(avatarIndex);
                        user.userName = cursor.getString(userNameIndex);
                        user.phoneNumber = cursor.getString(phoneIndex);
                     }

                     message = new ConversationsMessage();
                     message.messageId = cursor.getString(messageIdIndex);
                     message.messageText = cursor.getString(messageTextIndex);
                     // getLong returns 0 for a NULL field on an Android cursor, so a missing
                     // timestamp reads as 0.
                     message.createdTimestamp = cursor.getLong(timestampIndex);
                     message.createdDate = cursor.getString(dateIndex);
                     message.createdTime = cursor.getString(timeIndex);
                     message.chatId = cursor.getString(chatIdIndex);
                     message.readReceipt = cursor.getInt(readReceiptIndex);
                     message.messageData = cursor.getString(messageDataIndex);
                     message.customType = cursor.getString(customTypeIndex);
                     // isSelected is stored as 1 or 0 by the adapters; any non-zero value reads as
                     // true.
                     message.enabled = cursor.getInt(isSelectedIndex) != 0;
                     message.messageSender = user;
                  }

                  dialog = new ConversationsChatDialog();
                  dialog.dialogId = cursor.getString(idIndex);
                  dialog.chatDialogName = cursor.getString(nameIndex);
                  // getInt also gives 0 for a NULL unread_count.
                  dialog.dialogUnreadCount = cursor.getInt(unreadCountIndex);
                  dialog.dialogImage = cursor.getString(imageIndex);
                  dialog.dialogCreatedBy = cursor.getString(createdByIndex);
                  dialog.dialogType = cursor.getString(typeIndex);
                  dialog.dialogChatUrl = cursor.getString(chatUrlIndex);
                  dialog.dialogCreatedAt = cursor.getLong(createdAtIndex);
                  dialog.dialogLastMessage = message;
               }

               // Every row yields an entry in result, even when its dialog is null.
               ConversationsChatDialogWithUsers chatWithUsers = new ConversationsChatDialogWithUsers();
               // A row with a NULL id gets no member list set on its wrapper.
               if (!cursor.isNull(idIndex)) {
                  String chatId = cursor.getString(idIndex);
                  // Rows sharing an id share one list, so each of them shows the same members, and
                  // the list is filled once because map keys are unique.
                  ArrayList<ConversationsUser> users = usersByChat.get(chatId);
                  if (users == null) {
                     users = new ArrayList<>();
                     usersByChat.put(chatId, users);
                  }

                  // The list is still empty here; loadUsersForChats fills it after the loop, and
                  // the wrapper sees the users because it holds the same list object.
                  chatWithUsers.members = users;
               }

               chatWithUsers.dialog = dialog;
               result.add(chatWithUsers);
            }

            // Runs while the transaction is still open; if it throws, setTransactionSuccessful is
            // skipped and the exception leaves the method with no result.
            loadUsersForChats(usersByChat);
            this.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            // Both the cursor and the query go back in finally, whether or not the row loop and
            // the member load succeeded.
            args.release();
         }
      } finally {
         this.database.endTransaction();
      }

      // result is assigned only inside the try, so reaching this line means every row was read and
      // the member lists were filled.
      return result;
   }

   /**
    * Writes all messages in one transaction, so if any insert throws none of the list is kept; a
    * message that clashes on a unique key replaces the stored row.
    */
   @Override
   public final void insertMessages(List<ConversationsMessage> messages) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         this.chatMessageInsertionAdapter.insert(messages);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Stores a dialog through INSERT OR REPLACE, so it both adds a new chats row and overwrites one
    * that clashes on a unique key; all 24 columns are rewritten, and a null dialogLastMessage
    * clears the stored last message.
    */
   @Override
   public final void updateDialog(ConversationsChatDialog dialog) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         this.chatDialogInsertionAdapter.insert(dialog);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Removes only the chats row with this id; the chat's chat_user and chat_message rows stay
    * until deleteUsers and deleteMessagesForDialog are called. A null id matches nothing.
    */
   @Override
   public final void deleteChat(String chatId) {
      SupportSQLiteStatement statement = this.deleteChatByIdStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         if (chatId == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, chatId);
         }

         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteChatByIdStatement.release(statement);

      }

   }

   /**
    * Reads one chats row by id and rebuilds the dialog, its last message and the sender with the
    * same all-NULL rules as getGroupBookingChannelList; members are not loaded, and no matching
    * row gives null.
    */
   @Override
   public final ConversationsChatDialog getChat(String chatId) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE id = ?", 1);
      if (chatId == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, chatId);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);
      ConversationsChatDialog dialog;

      try {
         int idIndex = cursor.getColumnIndexOrThrow("id");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int unreadCountIndex = cursor.getColumnIndexOrThrow("unread_count");
         int imageIndex = cursor.getColumnIndexOrThrow("image");
         int createdByIndex = cursor.getColumnIndexOrThrow("created_by");
         int typeIndex = cursor.getColumnIndexOrThrow("type");
         int chatUrlIndex = cursor.getColumnIndexOrThrow("dialogChatUrl");
         int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
         int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
         int messageTextIndex = cursor.getColumnIndexOrThrow("messageText");
         int timestampIndex = cursor.getColumnIndexOrThrow("createdTimestamp");
         int dateIndex = cursor.getColumnIndexOrThrow("createdDate");
         int timeIndex = cursor.getColumnIndexOrThrow("createdTime");
         int chatIdIndex = cursor.getColumnIndexOrThrow("chatId");
         int readReceiptIndex = cursor.getColumnIndexOrThrow("readReceipt");
         int messageDataIndex = cursor.getColumnIndexOrThrow("messageData");
         int customTypeIndex = cursor.getColumnIndexOrThrow("customType");
         int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
         int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
         int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
         int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
         int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
         // Only the first row is read; an empty cursor leaves the dialog null.
         if (cursor.moveToFirst()) {
            ConversationsMessage message;
            if (cursor.isNull(messageIdIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(timestampIndex) && cursor.isNull(dateIndex) && cursor.isNull(timeIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(readReceiptIndex) && cursor.isNull(messageDataIndex) && cursor.isNull(customTypeIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
               message = null;
            } else {
               ConversationsUser user;
               if (cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
                  user = null;
               } else {
                  user = new ConversationsUser();
                  user.userId = cursor.getString(userIdIndex);
                  user.chatId = cursor.getString(userChatIdIndex);
                  user.sendbirdId = cursor.getString(sendbirdIdIndex);
                  user.avatarImage = cursor.getString(avatarIndex);
                  user.userName = cursor.getString(userNameIndex);
                  user.phoneNumber = cursor.getString(phoneIndex);
               }

               message = new ConversationsMessage();
               message.messageId = cursor.getString(messageIdIndex);
               message.messageText = cursor.getString(messageTextIndex);
               message.createdTimestamp = cursor.getLong(timestampIndex);
               message.createdDate = cursor.getString(dateIndex);
               message.createdTime = cursor.getString(timeIndex);
               message.chatId = cursor.getString(chatIdIndex);
               message.readReceipt = cursor.getInt(readReceiptIndex);
               message.messageData = cursor.getString(messageDataIndex);
               message.customType = cursor.getString(customTypeIndex);
               message.enabled = cursor.getInt(isSelectedIndex) != 0;
               message.messageSender = user;
            }

            dialog = new ConversationsChatDialog();
            dialog.dialogId = cursor.getString(idIndex);
            dialog.chatDialogName = cursor.getString(nameIndex);
            dialog.dialogUnreadCount = cursor.getInt(unreadCountIndex);
            dialog.dialogImage = cursor.getString(imageIndex);
            dialog.dialogCreatedBy = cursor.getString(createdByIndex);
            dialog.dialogType = cursor.getString(typeIndex);
            dialog.dialogChatUrl = cursor.getString(chatUrlIndex);
            dialog.dialogCreatedAt = cursor.getLong(createdAtIndex);
            dialog.dialogLastMessage = message;
         } else {
            dialog = null;
         }
      } finally {
         cursor.close();
         args.release();
      }

      return dialog;
   }

   /**
    * Returns the chat_user row matching both chat_id and sendbirdId, reading only the first when
    * several match; it gives null when none match, which is always the case if either argument is
    * null.
    */
   @Override
   public final ConversationsUser getUser(String chatId, String sendbirdId) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chat_user WHERE chat_id= ? AND sendbirdId= ?", 2);
      if (chatId == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, chatId);
      }

      if (sendbirdId == null) {
         args.bindNull(2);
      } else {
         args.bindString(2, sendbirdId);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);
      ConversationsUser user;

      try {
         int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
         int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
         int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
         int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
         // Unlike the embedded readers, an existing row always yields a user object, even if all
         // its columns are NULL.
         if (cursor.moveToFirst()) {
            user = new ConversationsUser();
            user.userId = cursor.getString(userIdIndex);
            user.chatId = cursor.getString(userChatIdIndex);
            user.sendbirdId = cursor.getString(sendbirdIdIndex);
            user.avatarImage = cursor.getString(avatarIndex);
            user.userName = cursor.getString(userNameIndex);
            user.phoneNumber = cursor.getString(phoneIndex);
         } else {
            user = null;
         }
      } finally {
         cursor.close();
         args.release();
      }

      return user;
   }

   /**
    * Creates every adapter and shared statement against the same database; each createQuery string
    * is the SQL that Room compiles for that write when it is first acquired.
    */
   public ChatDaoImpl(RoomDatabase database) {
      this.database = database;
      // Bind positions 1 to 24 follow the column list in createQuery: 1 to 8 are the dialog, 9 to
      // 18 its last message and 19 to 24 that message's sender.
      this.chatDialogInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            ConversationsChatDialog dialog = (ConversationsChatDialog) entity;
            if (dialog.dialogId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, dialog.dialogId);
            }

            if (dialog.chatDialogName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, dialog.chatDialogName);
            }

            // Primitive fields are bound directly and are never NULL for a stored dialog; an
            // unread count of 3 is stored as 3.
            statement.bindLong(3, dialog.dialogUnreadCount);
            if (dialog.dialogImage == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, dialog.dialogImage);
            }

            if (dialog.dialogCreatedBy == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, dialog.dialogCreatedBy);
            }

            if (dialog.dialogType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, dialog.dialogType);
            }

            if (dialog.dialogChatUrl == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, dialog.dialogChatUrl);
            }

            statement.bindLong(8, dialog.dialogCreatedAt);
            ConversationsMessage message = dialog.dialogLastMessage;
            // A present message always binds createdTimestamp, readReceipt and isSelected as
            // numbers, so the readers, which need all 16 columns NULL to drop the message, always
            // rebuild it.
            if (message != null) {
               if (message.messageId == null) {
                  statement.bindNull(9);
               } else {
                  statement.bindString(9, message.messageId);
               }

               if (message.messageText == null) {
                  statement.bindNull(10);
               } else {
                  statement.bindString(10, message.messageText);
               }

               statement.bindLong(11, message.createdTimestamp);
               if (message.createdDate == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindString(12, message.createdDate);
               }

               if (message.createdTime == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindString(13, message.createdTime);
               }

               if (message.chatId == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindString(14, message.chatId);
               }

               statement.bindLong(15, message.readReceipt);
               if (message.messageData == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindString(16, message.messageData);
               }

               if (message.customType == null) {
                  statement.bindNull(17);
               } else {
                  statement.bindString(17, message.customType);
               }

               // The boolean enabled is stored in the isSelected column as 1 for true and 0 for
               // false.
               statement.bindLong(18, message.enabled ? 1 : 0);
               ConversationsUser user = message.messageSender;
               if (user != null) {
                  if (user.userId == null) {
                     statement.bindNull(19);
                  } else {
                     statement.bindString(19, user.userId);
                  }

                  if (user.chatId == null) {
                     statement.bindNull(20);
                  } else {
                     statement.bindString(20, user.chatId);
                  }

                  if (user.sendbirdId == null) {
                     statement.bindNull(21);
                  } else {
                     statement.bindString(21, user.sendbirdId);
                  }

                  if (user.avatarImage == null) {
                     statement.bindNull(22);
                  } else {
                     statement.bindString(22, user.avatarImage);
                  }

                  if (user.userName == null) {
                     statement.bindNull(23);
                  } else {
                     statement.bindString(23, user.userName);
                  }

                  if (user.phoneNumber == null) {
                     statement.bindNull(24);
                  } else {
                     statement.bindString(24, user.phoneNumber);
                  }
               } else {
                  // A message without a sender stores six NULLs, which the readers turn back into
                  // a null messageSender.
                  statement.bindNull(19);
                  statement.bindNull(20);
                  statement.bindNull(21);
                  statement.bindNull(22);
                  statement.bindNull(23);
                  statement.bindNull(24);
               }
            } else {
               // Without a last message all 16 message and sender columns are NULL, the exact
               // state the readers map back to a null dialogLastMessage.
               statement.bindNull(9);
               statement.bindNull(10);
               statement.bindNull(11);
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
               statement.bindNull(17);
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
               statement.bindNull(24);
            }

         }

         @Override
         public final String createQuery() {
            // INSERT OR REPLACE deletes any existing row that clashes on a unique key before
            // inserting, so the write acts as an upsert of the whole row.
            return "INSERT OR REPLACE INTO `chats`(`id`,`name`,`unread_count`,`image`,`created_by`,`type`,`dialogChatUrl`,`created_at`,`messageId`,`messageText`,`createdTimestamp`,`createdDate`,`createdTime`,`chatId`,`readReceipt`,`messageData`,`customType`,`isSelected`,`user_id`,`chat_id`,`sendbirdId`,`avatarImage`,`userName`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Binds the six chat_user columns in the order listed in createQuery; each absent string
      // becomes NULL.
      this.chatUserInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            ConversationsUser user = (ConversationsUser) entity;
            if (user.userId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, user.userId);
            }

            if (user.chatId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, user.chatId);
            }

            if (user.sendbirdId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, user.sendbirdId);
            }

            if (user.avatarImage == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, user.avatarImage);
            }

            if (user.userName == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, user.userName);
            }

            if (user.phoneNumber == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, user.phoneNumber);
            }

         }

         @Override
         public final String createQuery() {
            return "INSERT OR REPLACE INTO `chat_user`(`user_id`,`chat_id`,`sendbirdId`,`avatarImage`,`userName`,`phoneNumber`) VALUES (?,?,?,?,?,?)";
         }
      };
      // Same layout as the message embedded in chats, shifted down by eight positions: 1 to 10
      // hold message fields and 11 to 16 the sender.
      this.chatMessageInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            ConversationsMessage message = (ConversationsMessage) entity;
            if (message.messageId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, message.messageId);
            }

            if (message.messageText == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, message.messageText);
            }

            statement.bindLong(3, message.createdTimestamp);
            if (message.createdDate == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, message.createdDate);
            }

            if (message.createdTime == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, message.createdTime);
            }

            if (message.chatId == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, message.chatId);
            }

            statement.bindLong(7, message.readReceipt);
            if (message.messageData == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, message.messageData);
            }

            if (message.customType == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, message.customType);
            }

            statement.bindLong(10, message.enabled ? 1 : 0);
            ConversationsUser user = message.messageSender;
            if (user != null) {
               if (user.userId == null) {
                  statement.bindNull(11);
               } else {
                  statement.bindString(11, user.userId);
               }

               if (user.chatId == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindString(12, user.chatId);
               }

               if (user.sendbirdId == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindString(13, user.sendbirdId);
               }

               if (user.avatarImage == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindString(14, user.avatarImage);
               }

               if (user.userName == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindString(15, user.userName);
               }

               if (user.phoneNumber == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindString(16, user.phoneNumber);
               }
            } else {
               // A sender-less message stores NULL in all six user columns, which getMessage and
               // getMessagesForChat read back as a null messageSender.
               statement.bindNull(11);
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
            }

         }

         @Override
         public final String createQuery() {
            return "INSERT OR REPLACE INTO `chat_message`(`messageId`,`messageText`,`createdTimestamp`,`createdDate`,`createdTime`,`chatId`,`readReceipt`,`messageData`,`customType`,`isSelected`,`user_id`,`chat_id`,`sendbirdId`,`avatarImage`,`userName`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Binds only dialogId, so the delete matches on the id column alone.
      this.chatDialogDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            ConversationsChatDialog dialog = (ConversationsChatDialog) entity;
            if (dialog.dialogId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, dialog.dialogId);
            }

         }

         @Override
         public final String createQuery() {
            return "DELETE FROM `chats` WHERE `id` = ?";
         }
      };
      // Binds only messageId; the other fields of the passed message play no part.
      this.chatMessageDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            ConversationsMessage message = (ConversationsMessage) entity;
            if (message.messageId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, message.messageId);
            }

         }

         @Override
         public final String createQuery() {
            return "DELETE FROM `chat_message` WHERE `messageId` = ?";
         }
      };
      this.deleteChatByIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "DELETE FROM chats WHERE id = ?";
         }
      };
      this.deleteMessagesByChatIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "DELETE FROM chat_message WHERE chatId = ?";
         }
      };
      this.deleteUsersByChatIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "DELETE FROM chat_user WHERE chat_id = ?";
         }
      };
      this.deleteUserStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "DELETE FROM chat_user WHERE chat_id = ? AND sendbirdId = ?";
         }
      };
      // Parameter 1 is the new count and parameter 2 the dialogChatUrl that picks the rows.
      this.updateUnreadCountStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "UPDATE chats SET unread_count = ? WHERE dialogChatUrl = ?";
         }
      };
      // Parameter 1 is the readReceipt value, parameter 2 the messageId.
      this.updateReadReceiptStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "UPDATE chat_message SET readReceipt=? WHERE messageId=?";
         }
      };
      // Three parameters: the new readReceipt, the chatId, and the readReceipt value a row must
      // currently hold.
      this.updateReadReceiptByChatStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "UPDATE chat_message SET readReceipt= ? WHERE  chatId= ? AND readReceipt = ?";
         }
      };
      this.updateReadReceiptByMessageStatement = new SharedSQLiteStatement(database) {
         @Override
         public final String createQuery() {
            return "UPDATE chat_message SET readReceipt= ? AND messageId= ?  WHERE messageId= ?";
         }
      };
   }

   /**
    * Reads one chat_message row by messageId and rebuilds the message with its sender; only the
    * first row is read, and no match gives null.
    */
   @Override
   public final ConversationsMessage getMessage(String messageId) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE messageId = ?", 1);
      if (messageId == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, messageId);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);
      ConversationsMessage message;

      try {
         int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
         int messageTextIndex = cursor.getColumnIndexOrThrow("messageText");
         int timestampIndex = cursor.getColumnIndexOrThrow("createdTimestamp");
         int dateIndex = cursor.getColumnIndexOrThrow("createdDate");
         int timeIndex = cursor.getColumnIndexOrThrow("createdTime");
         int chatIdIndex = cursor.getColumnIndexOrThrow("chatId");
         int readReceiptIndex = cursor.getColumnIndexOrThrow("readReceipt");
         int messageDataIndex = cursor.getColumnIndexOrThrow("messageData");
         int customTypeIndex = cursor.getColumnIndexOrThrow("customType");
         int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
         int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
         int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
         int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
         int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
         if (cursor.moveToFirst()) {
            ConversationsUser user;
            // The sender is dropped only when all six user columns are NULL.
            if (cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
               user = null;
            } else {
               user = new ConversationsUser();
               user.userId = cursor.getString(userIdIndex);
               user.chatId = cursor.getString(userChatIdIndex);
               user.sendbirdId = cursor.getString(sendbirdIdIndex);
               user.avatarImage = cursor.getString(avatarIndex);
               user.userName = cursor.getString(userNameIndex);
               user.phoneNumber = cursor.getString(phoneIndex);
            }

            message = new ConversationsMessage();
            message.messageId = cursor.getString(messageIdIndex);
            message.messageText = cursor.getString(messageTextIndex);
            message.createdTimestamp = cursor.getLong(timestampIndex);
            message.createdDate = cursor.getString(dateIndex);
            message.createdTime = cursor.getString(timeIndex);
            message.chatId = cursor.getString(chatIdIndex);
            message.readReceipt = cursor.getInt(readReceiptIndex);
            message.messageData = cursor.getString(messageDataIndex);
            message.customType = cursor.getString(customTypeIndex);
            // Any non-zero isSelected reads as true.
            message.enabled = cursor.getInt(isSelectedIndex) != 0;
            message.messageSender = user;
         } else {
            message = null;
         }
      } finally {
         cursor.close();
         args.release();
      }

      return message;
   }

   /**
    * Single-message form of insertMessages, with the same INSERT OR REPLACE behaviour inside its
    * own transaction.
    */
   @Override
   public final void insertMessage(ConversationsMessage message) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         this.chatMessageInsertionAdapter.insert(message);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Sets readReceipt on the message with this messageId; a null messageId binds NULL and updates
    * nothing.
    */
   @Override
   public final void updateReadReceipt(int readReceipt, String messageId) {
      SupportSQLiteStatement statement = this.updateReadReceiptStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         // Bind order follows the SQL: the value first, then the messageId.
         statement.bindLong(1, readReceipt);
         if (messageId == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, messageId);
         }

         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateReadReceiptStatement.release(statement);

      }

   }

   /**
    * Works like getChat but matches dialogChatUrl instead of id; when several rows share a URL
    * only the first is returned, and no match gives null.
    */
   @Override
   public final ConversationsChatDialog getChatByAlias(String chatUrl) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE dialogChatUrl= ?", 1);
      if (chatUrl == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, chatUrl);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);
      ConversationsChatDialog dialog;

      try {
         int idIndex = cursor.getColumnIndexOrThrow("id");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int unreadCountIndex = cursor.getColumnIndexOrThrow("unread_count");
         int imageIndex = cursor.getColumnIndexOrThrow("image");
         int createdByIndex = cursor.getColumnIndexOrThrow("created_by");
         int typeIndex = cursor.getColumnIndexOrThrow("type");
         int chatUrlIndex = cursor.getColumnIndexOrThrow("dialogChatUrl");
         int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
         int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
         int messageTextIndex = cursor.getColumnIndexOrThrow("messageText");
         int timestampIndex = cursor.getColumnIndexOrThrow("createdTimestamp");
         int dateIndex = cursor.getColumnIndexOrThrow("createdDate");
         int timeIndex = cursor.getColumnIndexOrThrow("createdTime");
         int chatIdIndex = cursor.getColumnIndexOrThrow("chatId");
         int readReceiptIndex = cursor.getColumnIndexOrThrow("readReceipt");
         int messageDataIndex = cursor.getColumnIndexOrThrow("messageData");
         int customTypeIndex = cursor.getColumnIndexOrThrow("customType");
         int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
         int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
         int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
         int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
         int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
         if (cursor.moveToFirst()) {
            ConversationsMessage message;
            if (cursor.isNull(messageIdIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(timestampIndex) && cursor.isNull(dateIndex) && cursor.isNull(timeIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(readReceiptIndex) && cursor.isNull(messageDataIndex) && cursor.isNull(customTypeIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
               message = null;
            } else {
               ConversationsUser user;
               if (cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
                  user = null;
               } else {
                  user = new ConversationsUser();
                  user.userId = cursor.getString(userIdIndex);
                  user.chatId = cursor.getString(userChatIdIndex);
                  user.sendbirdId = cursor.getString(sendbirdIdIndex);
                  user.avatarImage = cursor.getString(avatarIndex);
                  user.userName = cursor.getString(userNameIndex);
                  user.phoneNumber = cursor.getString(phoneIndex);
               }

               message = new ConversationsMessage();
               message.messageId = cursor.getString(messageIdIndex);
               message.messageText = cursor.getString(messageTextIndex);
               message.createdTimestamp = cursor.getLong(timestampIndex);
               message.createdDate = cursor.getString(dateIndex);
               message.createdTime = cursor.getString(timeIndex);
               message.chatId = cursor.getString(chatIdIndex);
               message.readReceipt = cursor.getInt(readReceiptIndex);
               message.messageData = cursor.getString(messageDataIndex);
               message.customType = cursor.getString(customTypeIndex);
               message.enabled = cursor.getInt(isSelectedIndex) != 0;
               message.messageSender = user;
            }

            dialog = new ConversationsChatDialog();
            dialog.dialogId = cursor.getString(idIndex);
            dialog.chatDialogName = cursor.getString(nameIndex);
            dialog.dialogUnreadCount = cursor.getInt(unreadCountIndex);
            dialog.dialogImage = cursor.getString(imageIndex);
            dialog.dialogCreatedBy = cursor.getString(createdByIndex);
            dialog.dialogType = cursor.getString(typeIndex);
            dialog.dialogChatUrl = cursor.getString(chatUrlIndex);
            dialog.dialogCreatedAt = cursor.getLong(createdAtIndex);
            dialog.dialogLastMessage = message;
         } else {
            dialog = null;
         }
      } finally {
         cursor.close();
         args.release();
      }

      return dialog;
   }

   /**
    * Writes all users in one transaction with INSERT OR REPLACE, so a failing insert keeps none of
    * them; an empty list commits a transaction that changes nothing.
    */
   @Override
   public final void insertUsers(List<ConversationsUser> users) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         this.chatUserInsertionAdapter.insert(users);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Deletes the member matching both chat_id and sendbirdId; a null for either binds NULL, which
    * no row equals, so nothing is deleted.
    */
   @Override
   public final void removeUser(String chatId, String sendbirdId) {
      SupportSQLiteStatement statement = this.deleteUserStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         if (chatId == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, chatId);
         }

         if (sendbirdId == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, sendbirdId);
         }

         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteUserStatement.release(statement);

      }

   }

   /**
    * Returns every message of one chat, newest first by createdTimestamp, each with its sender
    * rebuilt from the embedded user columns; no match gives an empty list, not null.
    */
   @Override
   public final List<ConversationsMessage> getMessagesForChat(String chatId) {
      RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE chatId = ? ORDER BY createdTimestamp DESC", 1);
      if (chatId == null) {
         args.bindNull(1);
      } else {
         args.bindString(1, chatId);
      }

      RoomDatabase db = this.database;
      db.assertNotMainThread();

      Cursor cursor = db.query(args);
      List<ConversationsMessage> messages;

      try {
         int messageIdIndex = cursor.getColumnIndexOrThrow("messageId");
         int messageTextIndex = cursor.getColumnIndexOrThrow("messageText");
         int timestampIndex = cursor.getColumnIndexOrThrow("createdTimestamp");
         int dateIndex = cursor.getColumnIndexOrThrow("createdDate");
         int timeIndex = cursor.getColumnIndexOrThrow("createdTime");
         int chatIdIndex = cursor.getColumnIndexOrThrow("chatId");
         int readReceiptIndex = cursor.getColumnIndexOrThrow("readReceipt");
         int messageDataIndex = cursor.getColumnIndexOrThrow("messageData");
         int customTypeIndex = cursor.getColumnIndexOrThrow("customType");
         int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
         int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
         int userChatIdIndex = cursor.getColumnIndexOrThrow("chat_id");
         int sendbirdIdIndex = cursor.getColumnIndexOrThrow("sendbirdId");
         int avatarIndex = cursor.getColumnIndexOrThrow("avatarImage");
         int userNameIndex = cursor.getColumnIndexOrThrow("userName");
         int phoneIndex = cursor.getColumnIndexOrThrow("phoneNumber");
         // getCount only sets the list's initial capacity.
         messages = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            ConversationsUser user;
            // The sender is null only when all six user columns are NULL.
            if (cursor.isNull(userIdIndex) && cursor.isNull(userChatIdIndex) && cursor.isNull(sendbirdIdIndex) && cursor.isNull(avatarIndex) && cursor.isNull(userNameIndex) && cursor.isNull(phoneIndex)) {
               user = null;
            } else {
               user = new ConversationsUser();
               user.userId = cursor.getString(userIdIndex);
               user.chatId = cursor.getString(userChatIdIndex);
               user.sendbirdId = cursor.getString(sendbirdIdIndex);
               user.avatarImage = cursor.getString(avatarIndex);
               user.userName = cursor.getString(userNameIndex);
               user.phoneNumber = cursor.getString(phoneIndex);
            }

            ConversationsMessage message = new ConversationsMessage();
            message.messageId = cursor.getString(messageIdIndex);
            message.messageText = cursor.getString(messageTextIndex);
            message.createdTimestamp = cursor.getLong(timestampIndex);
            message.createdDate = cursor.getString(dateIndex);
            message.createdTime = cursor.getString(timeIndex);
            message.chatId = cursor.getString(chatIdIndex);
            message.readReceipt = cursor.getInt(readReceiptIndex);
            message.messageData = cursor.getString(messageDataIndex);
            message.customType = cursor.getString(customTypeIndex);
            message.enabled = cursor.getInt(isSelectedIndex) != 0;
            message.messageSender = user;
            messages.add(message);
         }
      } finally {
         cursor.close();
         args.release();
      }

      return messages;
   }

   /**
    * Deletes the chats rows whose id is in the list with one statement; unlike loadUsersForChats
    * the ids are not split into batches, so the whole list becomes one IN clause.
    */
   @Override
   public final void deleteChats(List<String> chatIds) {
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM chats where id IN (");
      // Example: three ids give DELETE FROM chats where id IN (?,?,?).
      StringUtil.appendPlaceholders(builder, chatIds.size());
      String sql = builder.append(")").toString();
      RoomDatabase db = this.database;
      db.assertNotMainThread();

      // Compiled on each call because the number of ? marks depends on the list size, so a shared
      // statement cannot serve it.
      SupportSQLiteStatement statement = db.compileStatement(sql);
      int index = 1;

      // Binds in list order from position 1; a null id binds NULL and matches no row.
      for (String chatId : chatIds) {
         if (chatId == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, chatId);
         }
         index++;
      }

      // Only the execute runs inside the transaction; compiling and binding happen before it
      // begins.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Deletes the chat_message row matching the message's messageId through
    * chatMessageDeletionAdapter, inside its own transaction.
    */
   @Override
   public final void deleteMessage(ConversationsMessage message) {
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         this.chatMessageDeletionAdapter.handle(message);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Changes readReceipt from currentReceipt to newReceipt for the messages of one chat; messages
    * holding any other value are left alone.
    */
   @Override
   public final void updateReadReceiptForChat(int currentReceipt, int newReceipt, String chatId) {
      SupportSQLiteStatement statement = this.updateReadReceiptByChatStatement.acquire();
      RoomDatabase db = this.database;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         // Bind order follows the SQL, not the argument order: new value first, chatId second,
         // current value third. Example: currentReceipt 0 and newReceipt 1 turn only that chat's
         // messages at 0 into 1.
         statement.bindLong(1, newReceipt);
         if (chatId == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, chatId);
         }

         statement.bindLong(3, currentReceipt);
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateReadReceiptByChatStatement.release(statement);

      }

   }

   /**
    * Deletes the chat_user rows for all listed chat ids with one statement, built like the one in
    * deleteChats with one ? per id and no batching; null ids match no row.
    */
   @Override
   public final void deleteUsers(List<String> chatIds) {
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM chat_user WHERE chat_id IN (");
      StringUtil.appendPlaceholders(builder, chatIds.size());
      String sql = builder.append(")").toString();
      RoomDatabase db = this.database;
      db.assertNotMainThread();

      // Compiled on each call, since the placeholder count follows the list size.
      SupportSQLiteStatement statement = db.compileStatement(sql);
      int index = 1;

      for (String chatId : chatIds) {
         if (chatId == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, chatId);
         }
         index++;
      }

      // Only the execute runs inside the transaction; the statement was compiled and bound before
      // it.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
