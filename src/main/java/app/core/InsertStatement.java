package app.core;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.obvaria.food.ui.filter.FilterPresentationContract;

public abstract class InsertStatement<T> extends SharedSQLiteStatement {
  public InsertStatement(RoomDatabase paramRoomDatabase) {
    super(paramRoomDatabase);
  }

  /**
   * Binds the value to a statement from acquire(), runs it as an update or delete, and returns the
   * affected row count.
   */
  public final int execute(T paramT)
  {
    FilterPresentationContract.Shimmer localShimmer = acquire();
    try {
      bind(localShimmer, paramT);
      return localShimmer.executeUpdateDelete();
    } finally {
      // free the shared statement again when it was the one handed out
      if (localShimmer == mStmt) {
        mLock.set(false);
      }
    }
  }

  /**
   * Subclasses bind T onto the statement's parameters before it runs.
   */
  protected abstract void bind(FilterPresentationContract.Shimmer paramShimmer, T paramT);

  @Override
  public abstract String createQuery();
}
