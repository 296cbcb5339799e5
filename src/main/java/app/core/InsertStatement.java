package app.core;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.obvaria.food.ui.filter.FilterPresentationContract;

public abstract class InsertStatement<T> extends SharedSQLiteStatement {
  public InsertStatement(RoomDatabase database) {
    super(database);
  }

  /**
   * Binds the value to a statement from acquire(), runs it as an update or delete, and returns the
   * affected row count.
   */
  public final int execute(T value)
  {
    FilterPresentationContract.Shimmer statement = acquire();
    try {
      bind(statement, value);
      return statement.executeUpdateDelete();
    } finally {
      // free the shared statement again when it was the one handed out
      if (statement == mStmt) {
        mLock.set(false);
      }
    }
  }

  /**
   * Subclasses bind T onto the statement's parameters before it runs.
   */
  protected abstract void bind(FilterPresentationContract.Shimmer statement, T value);

  @Override
  public abstract String createQuery();
}
