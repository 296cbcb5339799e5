package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.orders.database.UnratedOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Room-style DAO for the unrated_orders table, where each write runs in its own transaction.
 */
public final class UnratedOrderDaoImpl implements UnratedOrderDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final RoomDatabase.u131 updateTimeAdapter;
    private final RoomDatabase.u131 deleteSyncedAdapter;

    public UnratedOrderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {

            @Override
            public final void ˏ(FilterPresentationContract.Shimmer supportSQLiteStatement, Object obj) {
                UnratedOrder unratedOrder = (UnratedOrder) obj;
                if (unratedOrder.orderNumber == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, unratedOrder.orderNumber);
                }
                supportSQLiteStatement.bindLong(2, (long) unratedOrder.serviceType);
                supportSQLiteStatement.bindLong(3, unratedOrder.synced ? 1 : 0);
                supportSQLiteStatement.bindLong(4, unratedOrder.timeCompletedMillis);
            }

            @Override
            public final String ॱ() {
                // INSERT OR IGNORE leaves an existing row untouched when a new row clashes with a
                // key or constraint; the order of bindings in the binder above must match this
                // column list.
                return "INSERT OR IGNORE INTO `unrated_orders`(`order_number`,`service_type`,`synced`,`time_completed_millis`) VALUES (?,?,?,?)";
            }
        };
        this.updateTimeAdapter = new RoomDatabase.u131(roomDatabase) {

            @Override
            public final String ॱ() {
                // "is ?" rather than "= ?" lets a null order number match rows whose order_number
                // is null.
                return "update unrated_orders set time_completed_millis = ? where order_number is ?";
            }
        };
        this.deleteSyncedAdapter = new RoomDatabase.u131(roomDatabase) {

            @Override
            public final String ॱ() {
                // Only rows already marked synced are removed, so unsynced orders survive a delete
                // for the same number.
                return "delete from unrated_orders where synced = 1 and order_number = ?";
            }
        };
    }

    @Override
    public final Long[] insertOrders(List<UnratedOrder> list) {
        RoomDatabase roomDatabase = this.database;
        // Database access from the main thread is rejected unless the database flag allows it.
        if (!(roomDatabase.ˊ || !AppContext.getInstance().delegate.isMainThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        FilterPresentationContract.Content content = roomDatabase.ˎ.ˋ();
        roomDatabase.ˋ.ˊ(content);
        content.beginTransaction();
        try {
            // Returns one row id per input order, in the same order as the list.
            Long[] lArr = this.insertionAdapter.ॱ(list);
            this.database.ˎ.ˋ().setTransactionSuccessful();
            return lArr;
        } finally {
            // Ends the transaction; nothing is committed unless setTransactionSuccessful was
            // reached first.
            this.database.ˎ();
        }
    }

    @Override
    public final void updateTimeCompleted(String str, long j) {
        FilterPresentationContract.Shimmer statement = this.updateTimeAdapter.ˎ();
        RoomDatabase roomDatabase = this.database;
        if (!(roomDatabase.ˊ || !AppContext.getInstance().delegate.isMainThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        FilterPresentationContract.Content content = roomDatabase.ˎ.ˋ();
        roomDatabase.ˋ.ˊ(content);
        content.beginTransaction();
        try {
            // Parameter 1 is the new time and parameter 2 is the order number, matching the
            // placeholders in the update statement.
            statement.bindLong(1, j);
            if (str == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str);
            }
            statement.executeUpdateDelete();
            this.database.ˎ.ˋ().setTransactionSuccessful();
        } finally {
            this.database.ˎ();
            // Hands the shared statement back to its adapter so the next call can reuse it.
            RoomDatabase.u131 sharedStatement = this.updateTimeAdapter;
            if (statement == sharedStatement.ˎ) {
                sharedStatement.ॱ.set(false);
            }
        }
    }

    @Override
    public final LiveData<List<UnratedOrderWithSummary>> getSyncedOrders() {
        // The result updates again whenever the tables it watches change, with the newest
        // completion first.
        return new UnratedOrdersLiveData(this, StatementArgs.obtain("select * from unrated_orders where synced is 1 order by time_completed_millis desc", 0)).getLiveData();
    }

    @Override
    public final List<UnratedOrder> getUnsyncedOrders() {
        StatementArgs obtain = StatementArgs.obtain("select * from unrated_orders where synced is 0", 0);
        RoomDatabase roomDatabase = this.database;
        if (!(roomDatabase.ˊ || !AppContext.getInstance().delegate.isMainThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        Cursor cursor = roomDatabase.ˎ.ˋ().query(obtain);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("order_number");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("service_type");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("synced");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("time_completed_millis");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UnratedOrder unratedOrder = new UnratedOrder();
                String string = cursor.getString(columnIndexOrThrow);
                // A null order_number fails this check, so every row read here must have one.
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

    @Override
    public final List<UnratedOrder> getOrdersByNumber(String str) {
        StatementArgs obtain = StatementArgs.obtain("select * from unrated_orders where order_number is ?", 1);
        // Binding type 1 binds null, 4 binds a string value
        if (str == null) {
            obtain.types[1] = 1;
        } else {
            obtain.types[1] = 4;
            obtain.stringValues[1] = str;
        }
        RoomDatabase roomDatabase = this.database;
        if (!(roomDatabase.ˊ || !AppContext.getInstance().delegate.isMainThread())) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        Cursor cursor = roomDatabase.ˎ.ˋ().query(obtain);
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
     * Fills each list in the map with the summary rows whose order number matches that key; the
     * keys drive an IN query.
     */
    final void loadSummaries(OrderReasonsMap<String, ArrayList<OrderSummary>> orderReasonsMap) {
        StatementArgs statementArgs;
        ArrayList arrayList;
        int columnIndex;
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        while (true) {
            Set<String> keySet = orderReasonsMap.keySet();
            if (!keySet.isEmpty()) {
                // SQLite limits the number of bound parameters, so more than 999 keys are split
                // into batches. For example, 2100 keys are handled as two batches of 999, and the
                // remaining 102 are handled by the next pass of the outer loop.
                if (orderReasonsMap.size() > 999) {
                    // Load the keys in chunks of at most 999
                    OrderReasonsMap<String, ArrayList<OrderSummary>> orderReasonsMap2 = new OrderReasonsMap<>(999);
                    int size = orderReasonsMap.size();
                    int i = 0;
                    for (int i2 = 0; i2 < size; i2++) {
                        orderReasonsMap2.put(orderReasonsMap.keyAt(i2), orderReasonsMap.valueAt(i2));
                        i = i + 1;
                        if (i == 999) {
                            loadSummaries(orderReasonsMap2);
                            orderReasonsMap2 = new OrderReasonsMap<>(999);
                            i = 0;
                        }
                    }
                    // When the key count is an exact multiple of 999, every batch has already been
                    // loaded and nothing is left.
                    if (i <= 0) {
                        return;
                    }
                    orderReasonsMap = orderReasonsMap2;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT `summary_order_number`,`data` FROM `order_summary` WHERE `summary_order_number` IN (");
                    int size2 = keySet.size();
                    SqlUtils.PlaceholderBuilder.appendPlaceholders(sb, size2);
                    sb.append(")");
                    statementArgs = StatementArgs.obtain(sb.toString(), size2);
                    int i3 = 1;
                    Iterator<String> it = keySet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            RoomDatabase database = this.database;
                            if (!(database.ˊ || !AppContext.getInstance().delegate.isMainThread())) {
                                throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
                            }
                            Cursor cursor = database.ˎ.ˋ().query(statementArgs);
                            try {
                                columnIndex = cursor.getColumnIndex("summary_order_number");
                                // If the key column is missing from the result, no summaries are
                                // attached.
                                if (columnIndex == -1) {
                                    return;
                                }
                                columnIndexOrThrow = cursor.getColumnIndexOrThrow("summary_order_number");
                                columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("data");
                                while (cursor.moveToNext()) {
                                    // Rows whose key is not in the map are skipped, so lists are
                                    // only filled for orders that were asked for.
                                    if (!cursor.isNull(columnIndex) && (arrayList = orderReasonsMap.get(cursor.getString(columnIndex))) != null) {
                                        OrderSummary orderSummary = new OrderSummary();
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
                        String str = (String) it.next();
                        if (str == null) {
                            statementArgs.types[i3] = 1;
                        } else {
                            statementArgs.types[i3] = 4;
                            statementArgs.stringValues[i3] = str;
                        }
                        i3++;
                    }
                }
            } else {
                return;
            }
        }
    }
}
