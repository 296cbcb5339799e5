/*
 * Room-backed access to the unrated_orders table: batch inserts that skip conflicting rows,
 * updates of completion time, plain reads of unsynced rows or of rows by order number, and a live
 * query of synced rows joined with their cached order summaries. Writes run in their own
 * transactions and reuse statements held in fields. The live query is handed to
 * UnratedOrdersLiveData, which reads the rows and then calls back into loadSummaries with a map
 * from order number to the list that should receive that order's summaries. Each query or write
 * asserts it is off the main thread.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.obvaria.orders.database.UnratedOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class UnratedOrderDaoImpl implements UnratedOrderDao {
    /**
     * Package-visible so UnratedOrdersLiveData can query, open transactions and register observers
     * on this same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement updateTimeAdapter;
    private final SharedSQLiteStatement deleteSyncedAdapter;

    public UnratedOrderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds UnratedOrder fields to the four insert placeholders in column order; a null order
        // number is bound as SQL NULL instead of going to bindString.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                UnratedOrder unratedOrder = (UnratedOrder) obj;
                if (unratedOrder.orderNumber == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, unratedOrder.orderNumber);
                }
                supportSQLiteStatement.bindLong(2, (long) unratedOrder.serviceType);
                // The boolean is stored as 1 or 0, matching the synced is 1 and synced is 0
                // filters used by the reads.
                supportSQLiteStatement.bindLong(3, unratedOrder.synced ? 1 : 0);
                supportSQLiteStatement.bindLong(4, unratedOrder.timeCompletedMillis);
            }

            @Override
            public final String createQuery() {
                // OR IGNORE skips a row that violates a table constraint instead of failing the
                // whole batch.
                return "INSERT OR IGNORE INTO `unrated_orders`(`order_number`,`service_type`,`synced`,`time_completed_millis`) VALUES (?,?,?,?)";
            }
        };
        this.updateTimeAdapter = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public final String createQuery() {
                // IS rather than = lets a bound NULL order number match rows whose order_number is
                // NULL.
                return "update unrated_orders set time_completed_millis = ? where order_number is ?";
            }
        };
        this.deleteSyncedAdapter = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public final String createQuery() {
                return "delete from unrated_orders where synced = 1 and order_number = ?";
            }
        };
    }

    @Override
    public final Long[] insertOrders(List<UnratedOrder> list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // Yields one boxed row id per input item in list order; a row skipped by OR IGNORE
            // yields -1.
            Long[] lArr = this.insertionAdapter.insertAndReturnIdsArrayBox(list);
            // Without this call endTransaction rolls back, so an exception during insertion
            // discards every row of the batch.
            this.database.setTransactionSuccessful();
            return lArr;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateTimeCompleted(String orderNumber, long timeCompleted) {
        // The shared compiled statement is acquired before the transaction and released in the
        // finally block, so later calls can reuse it even when the update throws.
        SupportSQLiteStatement statement = this.updateTimeAdapter.acquire();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // Parameter 1 is the new time and parameter 2 the order number, in the order of the
            // placeholders in the update query.
            statement.bindLong(1, timeCompleted);
            if (orderNumber == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, orderNumber);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTimeAdapter.release(statement);
        }
    }

    @Override
    public final LiveData<List<UnratedOrderWithSummary>> getSyncedOrders() {
        // Nothing runs here; the query runs in UnratedOrdersLiveData.compute, which owns the
        // acquired query, reruns it on each invalidation and releases it when finalized.
        return new UnratedOrdersLiveData(this, RoomSQLiteQuery.acquire("select * from unrated_orders where synced is 1 order by time_completed_millis desc", 0)).getLiveData();
    }

    @Override
    public final List<UnratedOrder> getUnsyncedOrders() {
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("select * from unrated_orders where synced is 0", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(obtain);
        try {
            // Columns are looked up by name once, so the reads below do not depend on the table's
            // column order; a missing column throws.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("order_number");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("service_type");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("synced");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("time_completed_millis");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UnratedOrder unratedOrder = new UnratedOrder();
                String string = cursor.getString(columnIndexOrThrow);
                // A row whose order_number is NULL makes this check throw, so the whole read fails
                // on such a row.
                Intrinsics.checkParameterIsNotNull(string, "<set-?>");
                unratedOrder.orderNumber = string;
                unratedOrder.serviceType = cursor.getInt(columnIndexOrThrow2);
                // Any nonzero stored value reads as synced.
                unratedOrder.synced = cursor.getInt(columnIndexOrThrow3) != 0;
                unratedOrder.timeCompletedMillis = cursor.getLong(columnIndexOrThrow4);
                arrayList.add(unratedOrder);
            }
            return arrayList;
        } finally {
            cursor.close();
            // The finally block closes the cursor and returns the query to Room's pool even when a
            // row read throws.
            obtain.release();
        }
    }

    @Override
    public final List<UnratedOrder> getOrdersByNumber(String orderNumber) {
        // Same row mapping as getUnsyncedOrders; IS with a bound NULL lets a null argument select
        // rows whose order number is NULL.
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("select * from unrated_orders where order_number is ?", 1);
        // Binding type 1 binds null, 4 binds a string value
        if (orderNumber == null) {
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, orderNumber);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(obtain);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("order_number");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("service_type");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("synced");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("time_completed_millis");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UnratedOrder unratedOrder = new UnratedOrder();
                String string = cursor.getString(columnIndexOrThrow);
                Intrinsics.checkParameterIsNotNull(string, "<set-?>");
                unratedOrder.orderNumber = string;
                unratedOrder.serviceType = cursor.getInt(columnIndexOrThrow2);
                unratedOrder.synced = cursor.getInt(columnIndexOrThrow3) != 0;
                unratedOrder.timeCompletedMillis = cursor.getLong(columnIndexOrThrow4);
                arrayList.add(unratedOrder);
            }
            return arrayList;
        } finally {
            cursor.close();
            obtain.release();
        }
    }

    /**
     * Fills the lists already stored as values in summariesMap with order_summary rows whose
     * summary_order_number equals the key, and returns nothing; the caller sees the results
     * through its own references to those lists. An empty map returns at once.
     */
    final void loadSummaries(ArrayMap<String, ArrayList<OrderSummaryCache>> summariesMap) {
        RoomSQLiteQuery statementArgs;
        ArrayList arrayList;
        int columnIndex;
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        while (true) {
            Set<String> keySet = summariesMap.keySet();
            if (!keySet.isEmpty()) {
                // SQLite accepts at most 999 bound parameters per statement by default, so larger
                // key sets are split. Each batch holds the same list objects as values, so the
                // recursive calls fill the caller's lists directly. Example: 2100 keys make two
                // full batches of 999 loaded recursively, then the remaining 102 become
                // summariesMap and the loop comes around to load them in the single-query branch.
                if (summariesMap.size() > 999) {
                    // Load the keys in chunks of at most 999
                    ArrayMap<String, ArrayList<OrderSummaryCache>> summariesMap2 = new ArrayMap<>(999);
                    int size = summariesMap.size();
                    int batchCount = 0;
                    for (int i2 = 0; i2 < size; i2++) {
                        summariesMap2.put(summariesMap.keyAt(i2), summariesMap.valueAt(i2));
                        batchCount = batchCount + 1;
                        if (batchCount == 999) {
                            loadSummaries(summariesMap2);
                            summariesMap2 = new ArrayMap<>(999);
                            batchCount = 0;
                        }
                    }
                    // Zero means the key count was an exact multiple of 999 and every batch has
                    // already been loaded.
                    if (batchCount <= 0) {
                        return;
                    }
                    summariesMap = summariesMap2;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT `summary_order_number`,`data` FROM `order_summary` WHERE `summary_order_number` IN (");
                    int size2 = keySet.size();
                    // Appends one comma-separated ? per key, such as ?,?,? for three keys, and the
                    // query is acquired with that same argument count.
                    StringUtil.appendPlaceholders(sb, size2);
                    sb.append(")");
                    statementArgs = RoomSQLiteQuery.acquire(sb.toString(), size2);
                    // SQL parameters are 1-based; keys are bound in key-set iteration order, one
                    // per placeholder.
                    int argIndex = 1;
                    Iterator<String> it = keySet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            RoomDatabase database = this.database;
                            database.assertNotMainThread();
                            Cursor cursor = database.query(statementArgs);
                            try {
                                columnIndex = cursor.getColumnIndex("summary_order_number");
                                // If the result has no summary_order_number column, the lists are
                                // left untouched.
                                if (columnIndex == -1) {
                                    return;
                                }
                                columnIndexOrThrow = cursor.getColumnIndexOrThrow("summary_order_number");
                                columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("data");
                                while (cursor.moveToNext()) {
                                    // Rows whose key is NULL or absent from the map are skipped;
                                    // each match appends a new OrderSummaryCache holding the order
                                    // number and the raw data string to that key's list.
                                    if (!cursor.isNull(columnIndex) && (arrayList = summariesMap.get(cursor.getString(columnIndex))) != null) {
                                        OrderSummaryCache orderSummary = new OrderSummaryCache();
                                        String string = cursor.getString(columnIndexOrThrow);
                                        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
                                        orderSummary.orderNumber = string;
                                        String string2 = cursor.getString(columnIndexOrThrow2);
                                        Intrinsics.checkParameterIsNotNull(string2, "<set-?>");
                                        orderSummary.json = string2;
                                        arrayList.add(orderSummary);
                                    }
                                }
                                return;
                            } finally {
                                cursor.close();
                            }
                        }
                        String orderNumber = it.next();
                        if (orderNumber == null) {
                            statementArgs.bindNull(argIndex);
                        } else {
                            statementArgs.bindString(argIndex, orderNumber);
                        }
                        argIndex++;
                    }
                }
            } else {
                return;
            }
        }
    }
}
