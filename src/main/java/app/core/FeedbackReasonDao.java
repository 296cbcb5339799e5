/*
 * Stores feedback reasons and their numeric ratings in two tables, feedback_reason and rating, and
 * reads them back joined. Writes go through insertion adapters bound to INSERT OR REPLACE
 * statements. insertAll replaces the reason table's contents and links each rating row to its
 * reason through the row id that the insert returned, stored as parent_id. For reads,
 * observeReasons hands a join query to ReasonsWithRatingsLiveData, which calls back into
 * loadRatingsInto to fill each reason's rating list. Every database method asserts it is off the
 * main thread, and the nested calls made by insertAll run inside its outer transaction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.support.v4.util.ArrayMap;
import com.obvaria.orders.database.FeedbackReason;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FeedbackReasonDao implements FeedbackReasonDaoContract {
    // Largest number of parent ids bound in one ratings query
    private static final int MAX_BIND_PARAMETER_CNT = 999;

    /**
     * Package-visible so ReasonsWithRatingsLiveData can run queries, open transactions and reach
     * the invalidation tracker through the DAO.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter reasonInserter;
    private final EntityInsertionAdapter ratingInserter;
    private final SharedSQLiteStatement clearStatement;

    public FeedbackReasonDao(RoomDatabase database) {

        this.database = database;
        FeedbackReasonDao dao = this;
        // Binds the seven FeedbackReason fields to the placeholders in the column order of
        // createQuery, binding NULL for absent strings; serviceType is always bound as a long.
        this.reasonInserter = new EntityInsertionAdapter(database) {
            public final void bind(SupportSQLiteStatement statement, Object item) {
                FeedbackReason item2 = (FeedbackReason) item;
                if (item2.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item2.identifier);
                }

                statement.bindLong(2, (long) item2.serviceType);
                if (item2.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item2.name);
                }

                if (item2.groupId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item2.groupId);
                }

                if (item2.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item2.description);
                }

                // feedbackId fills the `id` column, which the read query joins to
                // rating.parent_id.
                Long feedbackId = item2.feedbackId;
                if (feedbackId != null) {
                    statement.bindLong(6, (long) item2.feedbackId);
                } else {
                    statement.bindNull(6);
                }

                if (item2.locale == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item2.locale);
                }
            }

            public final String createQuery() {
                return "INSERT OR REPLACE INTO `feedback_reason`(`identifier`,`service_type`,`name`,`group_id`,`description`,`id`,`locale`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // rating and parentId are always bound as longs; rId is bound as NULL when it is absent.
        this.ratingInserter = new EntityInsertionAdapter(database) {
            public final void bind(SupportSQLiteStatement statement, Object item) {
                FeedbackRating item2 = (FeedbackRating) item;
                statement.bindLong(1, (long) item2.rating);
                statement.bindLong(2, (long) item2.parentId);
                if (item2.rId != null) {
                    statement.bindLong(3, (long) item2.rId);
                } else {
                    statement.bindNull(3);
                }

            }

            public final String createQuery() {
                return "INSERT OR REPLACE INTO `rating`(`rating`,`parent_id`,`r_id`) VALUES (?,?,?)";
            }
        };
        // The shared statement is acquired and released around each use in deleteAll, so callers
        // reuse one compiled DELETE.
        this.clearStatement = new SharedSQLiteStatement(database) {
            public final String createQuery() {
                return "DELETE FROM feedback_reason";
            }
        };
    }

    /**
     * Returns the row id from insertAndReturnId; the initial -1 is always overwritten, because a
     * failing insert throws after endTransaction instead of returning.
     */
    public long insert(FeedbackReason reason) {
        long rowId = -1;
        RoomDatabase database = this.database;
        this.database.assertNotMainThread();
            database.beginTransaction();

            long id;
            try {
                id = this.reasonInserter.insertAndReturnId(reason);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            rowId = id;
        return rowId;
    }

    /**
     * Same pattern as insert, but for a single rating row; the returned row id is not used by
     * insertAll.
     */
    public long insertEntry(FeedbackRating ratings) {
        long rowId = -1;
        RoomDatabase database = this.database;
        this.database.assertNotMainThread();
            database.beginTransaction();

            long id;
            try {
                id = this.ratingInserter.insertAndReturnId(ratings);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            rowId = id;
        return rowId;
    }

    /**
     * Replaces all reasons inside one transaction: delete, then for each reason insert it and one
     * rating row per number in its ratings. For example, reasons A with ratings [4, 5] and B with
     * [] give one delete, two reason rows, and two rating rows whose parent_id is A's row id. An
     * exception leaves the outer transaction unmarked, so the delete is rolled back as well.
     */
    public void insertAll(ArrayList<FeedbackReason> feedbackReasonRatings) {
        RoomDatabase database = this.database;
        this.database.assertNotMainThread();
            database.beginTransaction();

            try {
                // A null list throws here, before anything is deleted.
                Intrinsics.checkParameterIsNotNull(feedbackReasonRatings, "feedbackReasonRatings");
                this.deleteAll();

                for (FeedbackReason feedbackReason : feedbackReasonRatings) {

                    FeedbackReason reason = feedbackReason;
                    Intrinsics.checkExpressionValueIsNotNull(reason, "feedbackReason");
                    // The row id returned here becomes parent_id for each of this reason's rating
                    // rows.
                    long id = this.insert(reason);

                    for (Number rating : reason.ratings) {
                        int ratingId = rating.intValue();
                        FeedbackRating ratings = new FeedbackRating((byte) 0);
                        ratings.parentId = id;
                        ratings.rating = ratingId;
                        this.insertEntry(ratings);
                    }
                }

                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
    }

    /**
     * The statement is released in the finally block after the transaction ends, so it goes back
     * to the shared pool even when the delete fails.
     */
    public void deleteAll() {
        SupportSQLiteStatement stmt = this.clearStatement.acquire();
        RoomDatabase database = this.database;
        this.database.assertNotMainThread();
            database.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                this.clearStatement.release(stmt);

            }
    }

    /**
     * Binds serviceType and locale to the join. A null locale is bound as NULL, and `locale =
     * NULL` matches no row in SQL. The returned LiveData owns the query and recomputes whenever
     * either table changes.
     */
    public LiveData<List<FeedbackReasonWithRatings>> observeReasons(int serviceType, String locale) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from feedback_reason, rating where service_type = ? and locale = ? and feedback_reason.id = rating.parent_id", 2);
        query.bindLong(1, (long) serviceType);
        if (locale == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, locale);
        }

        return (new ReasonsWithRatingsLiveData(this, query)).getLiveData();
    }

    /**
     * Counts reasons with the given locale. COUNT(locale) skips NULL values, and a null argument
     * matches nothing, so that case returns 0.
     */
    public int countByOrder(String locale) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(locale) FROM feedback_reason where locale =?", 1);
        if (locale == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, locale);
        }

        RoomDatabase database = this.database;
        int result = 0;

        this.database.assertNotMainThread();
            database.beginTransaction();
            try {
                RoomDatabase database1 = this.database;
                this.database.assertNotMainThread();
                    Cursor cursor = database1.query(query);
                    try{
                        // COUNT always yields one row; result stays 0 only if the cursor is empty.
                        if (cursor.moveToFirst())
                            result = cursor.getInt(0);
                        this.database.setTransactionSuccessful();
                    }
                    finally {
                        // The cursor is closed and the query returned to Room's pool even if
                        // reading fails.
                        cursor.close();
                        query.release();
                    }
            } finally {
                this.database.endTransaction();
            }
        return result;
    }

    /**
     * Appends to each list in map the rating rows whose parent_id equals that list's key, and
     * leaves keys with no ratings untouched. An empty map returns at once without querying.
     */
    final void loadRatingsInto(ArrayMap<Long, ArrayList<FeedbackRating>> map) {
        Set keySet = map.keySet();
        if(!keySet.isEmpty()){
            // Larger maps are split into chunks, and each chunk is handled by a recursive call.
            // For example, 2100 keys give chunks of 999, 999 and 102.
            if (map.size() > MAX_BIND_PARAMETER_CNT) {
                // Query the keys in chunks of at most MAX_BIND_PARAMETER_CNT
                ArrayMap chunkMap = new ArrayMap(MAX_BIND_PARAMETER_CNT);
                int size = map.size();
                int chunkCount = 0;

                for(int index = 0; index < size; ++index) {
                    // The chunk holds the same list objects as map, so ratings loaded per chunk
                    // land in the caller's lists.
                    chunkMap.put(map.keyAt(index), map.valueAt(index));
                    ++chunkCount;
                    if(chunkCount == MAX_BIND_PARAMETER_CNT) {
                        loadRatingsInto(chunkMap);
                        chunkMap = new ArrayMap(MAX_BIND_PARAMETER_CNT);
                        chunkCount = 0;
                    }
                }
                // Handles the remainder that did not fill a whole chunk.
                if(chunkCount > 0) loadRatingsInto(chunkMap);
            }
            else {
                StringBuilder builder = new StringBuilder();

                // Builds one placeholder per key; three keys give `IN (?,?,?)`.
                builder.append("SELECT `rating`,`parent_id`,`r_id` FROM `rating` WHERE `parent_id` IN (");
                int size = keySet.size();
                StringUtil.appendPlaceholders(builder, size);
                builder.append(")");
                RoomSQLiteQuery args = RoomSQLiteQuery.acquire(builder.toString(), size);
                int index = 1;
                Iterator iterator = keySet.iterator();

                while (iterator.hasNext()) {
                    Long next = (Long) iterator.next();
                    // A null key is bound as NULL, which the IN test never matches.
                    if (next == null) {
                        args.bindNull(index);
                    } else {
                        long value = next.longValue();
                        args.bindLong(index, value);
                    }
                    ++index;
                }
                RoomDatabase database = this.database;

                database.assertNotMainThread();
                    Cursor cursor = database.query(args);
                    try {
                        int itemKeyIndex = cursor.getColumnIndex("parent_id");
                        // Without a parent_id column, the lists stay unchanged; the finally block
                        // still closes the cursor.
                        if (itemKeyIndex == -1) {
                            return;
                        }
                        int rateIndex = cursor.getColumnIndexOrThrow("rating");
                        int keyIndex = cursor.getColumnIndexOrThrow("parent_id");
                        int rIdIndex = cursor.getColumnIndexOrThrow("r_id");

                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(itemKeyIndex)) {
                                long key = cursor.getLong(itemKeyIndex);
                                ArrayList item = map.get(key);
                                // Rows whose parent_id is not a key in map are skipped.
                                if (item != null) {
                                    FeedbackRating entity = new FeedbackRating();
                                    entity.rating = cursor.getInt(rateIndex);
                                    entity.parentId = cursor.getLong(keyIndex);
                                    // rId stays null when the column is NULL.
                                    entity.rId = cursor.isNull(rIdIndex) ? null : Long.valueOf(cursor.getLong(rIdIndex));
                                    item.add(entity);
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
            }
        }
    }
}
