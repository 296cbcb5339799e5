package app.core;

import android.arch.persistence.room.RoomDatabase;

import com.obvaria.food.ui.filter.FilterPresentationContract;

public abstract class InsertStatement<T> extends RoomDatabase.u131 {
  public InsertStatement(RoomDatabase database) {
    super(database);
  }

  /**
   * Binds the value to a statement from ˎ(), runs it as an update or delete, and returns the
   * affected row count.
   */
  public final int execute(T value)
  {
    FilterPresentationContract.Shimmer statement = ˎ();
    try {
      bind(statement, value);
      return statement.executeUpdateDelete();
    } finally {
      // free the shared statement again when it was the one handed out
      if (statement == ˎ) {
        ॱ.set(false);
      }
    }
  }

  /**
   * Subclasses bind T onto the statement's parameters before it runs.
   */
  protected abstract void bind(FilterPresentationContract.Shimmer statement, T value);

  @Override
  public abstract String ॱ();
}
