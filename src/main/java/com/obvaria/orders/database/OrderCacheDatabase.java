/*
 * Room database "orders_cache" exposing four DAOs, created once through a synchronized companion
 * getter. The first creation probes the database with a query and, on SQLException, deletes the
 * file and builds a fresh one, so a corrupt cache is discarded rather than failing callers. Calls
 * after a successful build return the same shared instance.
 */
package com.obvaria.orders.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.database.SQLException;

import app.core.FeedbackReasonDaoContract;
import app.core.Logger;
import app.core.OrderSummaryDao2;
import app.core.UnratedOrderDao;
import app.core.UserSubmittedRatingDao;

public abstract class OrderCacheDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared singleton, written by both getInstance and buildDatabase; it stays null until a build
     * succeeds.
     */
    private static OrderCacheDatabase instance;

    /**
     * Each DAO getter is implemented by the subclass Room generates from this abstract class.
     */
    public abstract FeedbackReasonDaoContract getFeedbackDao();

    public abstract OrderSummaryDao2 getOrderDao();

    public abstract UnratedOrderDao getLocationDao();

    public abstract UserSubmittedRatingDao getRouteDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Synchronized on the Companion object, so concurrent first calls cannot build two
         * databases; the context is only used on the first call.
         */
        public final synchronized OrderCacheDatabase getInstance(Context context) {
            OrderCacheDatabase orderCacheDatabase;
            if (OrderCacheDatabase.instance == null) {
                OrderCacheDatabase.instance = buildDatabase(context);
            }
            orderCacheDatabase = OrderCacheDatabase.instance;
            return orderCacheDatabase;
        }

        private static OrderCacheDatabase buildDatabase(Context context) {
            OrderCacheDatabase orderCacheDatabase;
            RoomDatabase builtDatabase = null;
            try {
                // Uses the application context so the singleton does not keep a shorter-lived
                // context alive, and fallbackToDestructiveMigration drops and recreates tables
                // when no migration path exists for a schema version change.
                builtDatabase = Room.databaseBuilder(context.getApplicationContext(), OrderCacheDatabase.class, "orders_cache").fallbackToDestructiveMigration().build();
                OrderCacheDatabase createdDatabase = (OrderCacheDatabase) builtDatabase;
                // Query once so that a broken database file fails here and gets recreated below.
                createdDatabase.getRouteDao().getPendingRatings();
                OrderCacheDatabase.instance = createdDatabase;
                Logger.log("Succesfully created");
            } catch (SQLException e) {
                Logger.error(e, "recreating database");
                // builtDatabase stays null if build() itself threw, so there is nothing to close.
                if (builtDatabase != null) {
                    builtDatabase.close();
                }
                // The database is closed before its file is deleted; the rebuilt instance is not
                // probed again, unlike the first attempt.
                context.deleteDatabase("orders_cache");
                RoomDatabase recreatedDatabase = Room.databaseBuilder(context.getApplicationContext(), OrderCacheDatabase.class, "orders_cache").fallbackToDestructiveMigration().build();
                OrderCacheDatabase.instance = (OrderCacheDatabase) recreatedDatabase;
            }
            orderCacheDatabase = OrderCacheDatabase.instance;
            return orderCacheDatabase;
        }
    }
}
