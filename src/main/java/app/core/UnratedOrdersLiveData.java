/*
 * Live result for UnratedOrderDaoImpl.getSyncedOrders: each compute reads the order rows, wraps
 * each in an UnratedOrderWithSummary and attaches that order's cached summaries. The rows and the
 * summaries are read inside one database transaction. A weak invalidation observer on
 * order_summary and unrated_orders, registered on the first compute, makes a change to either
 * table trigger a recompute. The query passed in is owned here and released in finalize.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.InvalidationTracker;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.obvaria.orders.database.UnratedOrder;

import java.util.ArrayList;
import java.util.List;

final class UnratedOrdersLiveData extends ComputableLiveData {

    private UnratedOrderDaoImpl dao;
    private InvalidationTracker.Observer observer;
    private RoomSQLiteQuery statement;

    UnratedOrdersLiveData(UnratedOrderDaoImpl unratedOrderDaoImpl, RoomSQLiteQuery statementArgs) {
        this.dao = unratedOrderDaoImpl;
        this.statement = statementArgs;
    }

    @Override
    protected final Object compute() {
        List unratedOrderWithSummary;
        // Registered once, lazily on the first compute; the tracker holds it only weakly, so this
        // field's strong reference keeps it alive as long as this object.
        if (this.observer == null) {
            this.observer = new UnratedOrdersObserver(this, "order_summary", "unrated_orders");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            RoomDatabase roomDatabase2 = this.dao.database;
            RoomSQLiteQuery statementArgs = this.statement;
            roomDatabase2.assertNotMainThread();
            Cursor cursor = roomDatabase2.query(statementArgs);
            try {
                // Maps each order number to the one list shared by every wrapper for that number;
                // loadSummaries later appends into these lists, so the wrappers get their
                // summaries without a second pass.
                ArrayMap<String, ArrayList<OrderSummaryCache>> summariesMap = new ArrayMap<>();
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("order_number");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("service_type");
                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("synced");
                int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("time_completed_millis");
                unratedOrderWithSummary = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    UnratedOrder order;
                    // An order object is built when any of the four columns is non-null; a NULL
                    // order_number makes either this block's check or the one below throw.
                    if (!cursor.isNull(columnIndexOrThrow) || !cursor.isNull(columnIndexOrThrow2) || !cursor.isNull(columnIndexOrThrow3) || !cursor.isNull(columnIndexOrThrow4)) {
                        UnratedOrder unratedOrder = new UnratedOrder();
                        String string = cursor.getString(columnIndexOrThrow);
                        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
                        unratedOrder.orderNumber = string;
                        unratedOrder.serviceType = cursor.getInt(columnIndexOrThrow2);
                        unratedOrder.synced = cursor.getInt(columnIndexOrThrow3) != 0;
                        unratedOrder.timeCompletedMillis = cursor.getLong(columnIndexOrThrow4);
                        order = unratedOrder;
                    } else {
                        order = null;
                    }
                    UnratedOrderWithSummary unratedOrderWithSummary2 = new UnratedOrderWithSummary();
                    // Rows sharing an order number get the same list instance, found in or added
                    // to summariesMap.
                    if (!cursor.isNull(columnIndexOrThrow)) {
                        String string2 = cursor.getString(columnIndexOrThrow);
                        ArrayList arrayList = summariesMap.get(string2);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                            summariesMap.put(string2, arrayList);
                        }
                        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
                        unratedOrderWithSummary2.orderSummary = arrayList;
                    }
                    Intrinsics.checkParameterIsNotNull(order, "<set-?>");
                    unratedOrderWithSummary2.unratedOrder = order;
                    unratedOrderWithSummary.add(unratedOrderWithSummary2);
                }
                // Runs after all rows are read, so one IN query, or one per 999 keys, covers every
                // order and fills the lists already handed to the wrappers.
                this.dao.loadSummaries(summariesMap);
                // Lets endTransaction commit instead of rolling back; an exception before this
                // point skips it.
                this.dao.database.setTransactionSuccessful();
                return unratedOrderWithSummary;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    @Override
    protected final void finalize() {
        // Returns the query owned by this object to Room's pool when the object is garbage
        // collected.
        this.statement.release();
    }
}
