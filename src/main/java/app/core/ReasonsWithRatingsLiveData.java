/*
 * Runs the reasons-with-ratings join from observeReasons on a background thread and publishes the
 * resulting list. The first compute registers an observer on the rating and feedback_reason
 * tables, so any later change triggers a recompute. Each compute reads the joined rows in one
 * transaction and builds one FeedbackReasonWithRatings per row. Rows with the same reason id share
 * one ratings list through a map, and dao.loadRatingsInto fills those lists afterwards. This
 * object owns the query and releases it in finalize.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.ComputableLiveData;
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
import java.util.List;

final class ReasonsWithRatingsLiveData extends ComputableLiveData {
    /**
     * Holds the observer strongly, since addWeakObserver keeps only a weak reference; it stays
     * registered as long as this LiveData is reachable.
     */
    private InvalidationTracker.Observer observer;
    private FeedbackReasonDao dao;
    private RoomSQLiteQuery query;

    ReasonsWithRatingsLiveData(FeedbackReasonDao dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected final Object compute() {
        List<FeedbackReasonWithRatings> result = null;

        // Registration happens only once, on the first compute.
        if (this.observer == null) {
            this.observer = new RatingsInvalidationObserver(this, "rating", new String[]{"feedback_reason"});
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }

        RoomDatabase database = this.dao.database;
        this.dao.database.assertNotMainThread();
            // One transaction makes the join and the follow-up rating lookup read the same
            // database state.
            database.beginTransaction();

            try {
                RoomDatabase database1 = this.dao.database;
                RoomSQLiteQuery args = this.query;
                this.dao.database.assertNotMainThread();

                Cursor cursor = database1.query(args);
                try {
                        // Maps a reason id to the list shared by every row for that reason.
                        ArrayMap<Long, ArrayList<FeedbackRating>> ratingsMap = new ArrayMap();
                        FeedbackReasonWithRatings item;
                        int id = cursor.getColumnIndexOrThrow("identifier");
                        int serviceType = cursor.getColumnIndexOrThrow("service_type");
                        int name = cursor.getColumnIndexOrThrow("name");
                        int groupId = cursor.getColumnIndexOrThrow("group_id");
                        int description = cursor.getColumnIndexOrThrow("description");
                        int feedbackId = cursor.getColumnIndexOrThrow("id");
                        int locale = cursor.getColumnIndexOrThrow("locale");
                        // The join yields one row per matching rating, so a reason with id 7 and
                        // ratings 4 and 5 produces two items sharing one list. loadRatingsInto
                        // later fills that list with both ratings.
                        result = new ArrayList(cursor.getCount());

                        while (cursor.moveToNext()) {
                            FeedbackReason reason;
                            if (cursor.isNull(id) && cursor.isNull(serviceType) && cursor.isNull(name) && cursor.isNull(groupId) && cursor.isNull(description) && cursor.isNull(feedbackId) && cursor.isNull(locale)) {
                                reason = null;
                            } else {
                                // identifier, name, description and locale must be non-null or the
                                // checks throw; groupId and feedbackId may be null.
                                reason = new FeedbackReason();
                                String identifier = cursor.getString(id);
                                Intrinsics.checkParameterIsNotNull(identifier, "<set-?>");
                                reason.identifier = identifier;
                                reason.serviceType = cursor.getInt(serviceType);
                                String feedbackName = cursor.getString(name);
                                Intrinsics.checkParameterIsNotNull(feedbackName, "<set-?>");
                                reason.name = feedbackName;
                                reason.groupId = cursor.getString(groupId);
                                String feedbackDescription = cursor.getString(description);
                                Intrinsics.checkParameterIsNotNull(feedbackDescription, "<set-?>");
                                reason.description = feedbackDescription;
                                reason.feedbackId = cursor.isNull(feedbackId) ? null : Long.valueOf(cursor.getLong(feedbackId));
                                String localr = cursor.getString(locale);
                                Intrinsics.checkParameterIsNotNull(localr, "<set-?>");
                                reason.locale = localr;
                            }

                            item = new FeedbackReasonWithRatings();
                            // Attaches a ratings list only when the row has an id; otherwise the
                            // item keeps its default empty list.
                            if (!cursor.isNull(feedbackId)) {
                                Long rowId = cursor.getLong(feedbackId);
                                ArrayList ratings = ratingsMap.get(rowId);
                                if (ratings == null) {
                                    ratings = new ArrayList();
                                    ratingsMap.put(rowId, ratings);
                                }

                                Intrinsics.checkParameterIsNotNull(ratings, "<set-?>");
                                item.ratings = ratings;
                            }

                            Intrinsics.checkParameterIsNotNull(reason, "<set-?>");
                            item.feedbackReason = reason;
                            result.add(item);
                        }

                        // Runs after all rows are read, so every item sees its reason's complete
                        // list.
                        this.dao.loadRatingsInto(ratingsMap);
                        this.dao.database.setTransactionSuccessful();
                }
                finally {
                    cursor.close();
                }
            }
            finally {
                this.dao.database.endTransaction();
            }
        return result;
    }

    @Override
    protected final void finalize() {
        // Returns the query to Room's pool when this object is collected.
        this.query.release();
    }
}
