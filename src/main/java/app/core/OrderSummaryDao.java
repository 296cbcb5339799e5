/*
 * Room data-access code for the order_summary table, where each row pairs an order number with a
 * data string. Insert and delete each run in their own transaction, and the read copies every
 * matching row into an OrderSummaryCache. All three methods key on summary_order_number, and the
 * two statements built in the constructor are reused for the object's lifetime.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class OrderSummaryDao implements OrderSummaryDao2 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<OrderSummaryCache> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public OrderSummaryDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<OrderSummaryCache>(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, OrderSummaryCache summary) {
                // Binds orderNumber to the first placeholder and json to the second, writing SQL
                // NULL for a null field.
                if (summary.orderNumber == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, summary.orderNumber);
                }
                if (summary.json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, summary.json);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes an insert that clashes on a unique key overwrite the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `order_summary`(`summary_order_number`,`data`) VALUES (?,?)";
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE from order_summary where summary_order_number = ?";
            }
        };
    }

    @Override
    public final void insertSummary(OrderSummaryCache orderSummaryResponseData) {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(orderSummaryResponseData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteSummaries(String orderNumber) {
        // The shared statement is released only after the transaction ends, in finally, so it is
        // returned even when the delete fails.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // A null order number binds NULL, and because = NULL is never true in SQL, nothing is
            // deleted.
            if (orderNumber == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, orderNumber);
            }
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public final List<OrderSummaryCache> getSummaries(String orderNumber) {
        // The 1 is the number of bind arguments; the query object is pooled and is released in the
        // finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from order_summary where summary_order_number =?", 1);
        if (orderNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orderNumber);
        }
        // No match, including a null order number, returns an empty list rather than null.
        Cursor cursor = database.query(query);
        List<OrderSummaryCache> list;
        try {
            int orderNumberColumn = cursor.getColumnIndexOrThrow("summary_order_number");
            int dataColumn = cursor.getColumnIndexOrThrow("data");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OrderSummaryCache summary = new OrderSummaryCache();
                String summaryOrderNumber = cursor.getString(orderNumberColumn);
                // A NULL column value is rejected here with an exception, so one such row makes
                // the whole read fail.
                Intrinsics.checkParameterIsNotNull(summaryOrderNumber, "<set-?>");
                summary.orderNumber = summaryOrderNumber;
                String data = cursor.getString(dataColumn);
                Intrinsics.checkParameterIsNotNull(data, "<set-?>");
                summary.json = data;
                list.add(summary);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
