/*
 * Exposes a compiled SQLite statement through the Shimmer interface. One method runs an update or
 * delete and returns the affected row count; the other runs an insert and returns the new row ID,
 * or -1 if it fails.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

import com.obvaria.food.ui.filter.FilterPresentationContract;

final class StatementWrapper extends Pools implements FilterPresentationContract.Shimmer {
    private final SQLiteStatement statement;

    StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int updateOrDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long insertRow() {
        return this.statement.executeInsert();
    }
}
