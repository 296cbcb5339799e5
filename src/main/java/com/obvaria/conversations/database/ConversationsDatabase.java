/*
 * Declares the Room database with four DAO accessors and keeps one instance of it for the whole
 * process. Callers reach that instance through getDatabase, which forwards to the synchronized
 * Companion.getDatabase. On the first call it builds the database from the application context and
 * stores it in the static field; later calls return the stored object. setInstance writes that
 * same field directly, so it can replace or clear it.
 */
package com.obvaria.conversations.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import app.core.ContactDao;
import app.core.ConversationsDao;
import app.core.DeviceContactDataSource;
import app.core.PlaceDao;

public abstract class ConversationsDatabase extends RoomDatabase {

    /**
     * Shared by getInstance, setInstance and Companion.getDatabase; null until the first build or
     * after setInstance(null).
     */
    private static ConversationsDatabase instance;
    public static final Companion Companion = new Companion((byte) 0);

    public static final ConversationsDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(ConversationsDatabase database) {
        instance = database;
    }

    public static ConversationsDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract ConversationsDao getChatMessageDao();

    public abstract ContactDao contactDao();

    public abstract PlaceDao notificationDao();

    public abstract DeviceContactDataSource deviceContactDao();

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * Synchronized so that two threads arriving together cannot both see null and build two
         * databases. The application context is stored instead of the caller's context, so the
         * instance outlives any single screen.
         */
        public final synchronized ConversationsDatabase getDatabase(Context context) {
            if (ConversationsDatabase.getInstance() == null) {
                Context applicationContext = context.getApplicationContext();
                if ("conversations-database".trim().length() == 0) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                RoomDatabase.Builder<ConversationsDatabase> builder = Room.databaseBuilder(
                        applicationContext,
                        ConversationsDatabase.class,
                        "conversations-database");
                // When no migration path leads to the current schema version, Room drops and
                // recreates the tables on open. Stored rows are lost instead of the open failing.
                builder.fallbackToDestructiveMigration();
                ConversationsDatabase.setInstance(builder.build());
            }
            return ConversationsDatabase.getInstance();
        }
    }
}
