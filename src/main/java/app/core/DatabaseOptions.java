package app.core;

import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 *  database configuration for Room.
 */
public class DatabaseOptions {

    public android.arch.persistence.db.SupportSQLiteOpenHelper.Factory factory;

    public Context context;

    public String name;

    /**
     * Null in the main constructor; callers fill it in after construction if migrations are
     * needed.
     */
    public List<android.arch.persistence.room.migration.Migration> migrations;

    public boolean allowMainThreadQueries;

    public RoomDatabase.JournalMode journalMode;

    public boolean multiInstanceInvalidation;

    /**
     * Null in the main constructor; package-private, so it is set only from this package.
     */
    Set<Integer> migrationVersions;

    public RoomDatabase.Callback callback;

    /**
     * Creates a database configuration with initialized values.
     *
     * @param context                   The application context.
     * @param name                      The name of the database.
     * @param factory                   The factory for the database.
     * @param callback                  The callback for the database.
     * @param journalMode               The journal mode for the database.
     * @param multiInstanceInvalidation The multi instance invalidation flag.
     */
    public DatabaseOptions(Context context,
                           String name,
                           android.arch.persistence.db.SupportSQLiteOpenHelper.Factory factory,
                           RoomDatabase.Callback callback,
                           RoomDatabase.JournalMode journalMode,
                           boolean multiInstanceInvalidation) {
        this.factory = factory;
        this.callback = callback;
        this.context = context;
        this.name = name;
        this.migrations = null;
        this.allowMainThreadQueries = false;
        this.journalMode = journalMode;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.migrationVersions = null;
    }

    /**
     * Leaves all fields null or false; callers must assign context, name and factory before use.
     */
    public DatabaseOptions() {

    }
}
