/*
 * Defines the Room-backed SQLite database for cached order data. It holds six tables: unrated
 * orders, feedback reasons, ratings, order summaries, submitted ratings and their reasons.
 * createOpenHelper wraps a delegate that creates, drops and validates the version 3 schema in a
 * RoomOpenHelper, and the configured factory turns that wrapper into the SQLite helper. onOpen
 * switches on foreign keys so the two cascading links between tables take effect. clearAllTables
 * empties every table in one transaction, and createInvalidationTracker watches the same six
 * tables. Four getters each lazily build one DAO, shared across threads through volatile fields
 * and a lock on the database.
 */
package com.obvaria.orders.database;

import android.content.Context;
import android.os.Build;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.core.FeedbackReasonDaoContract;
import app.core.FeedbackReasonDao;
import app.core.OrderSummaryDao;
import app.core.OrderSummaryDao2;
import app.core.SubmittedRatingDaoImpl;
import app.core.UnratedOrderDao;
import app.core.UnratedOrderDaoImpl;
import app.core.UserSubmittedRatingDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OrderCacheDatabase_Impl extends OrderCacheDatabase {
  /**
   * Holds the UnratedOrderDao returned by getLocationDao. Like the other three DAO fields, it
   * starts null and is set once under the lock. It is volatile so that the getter's unlocked first
   * read sees an instance built on another thread.
   */
  private volatile UnratedOrderDao feedbackReasonDao;

  /**
   * Holds the instance returned by getRouteDao.
   */
  private volatile UserSubmittedRatingDao ratingDao;

  /**
   * Holds the instance returned by getOrderDao.
   */
  private volatile OrderSummaryDao2 userSubmittedDao;

  /**
   * Holds the instance returned by getFeedbackDao.
   */
  private volatile FeedbackReasonDaoContract orderSummaryDao;

  /**
   * Builds the helper Room uses to open the file. The delegate below is wrapped in a
   * RoomOpenHelper with schema version 3 and two identity hashes. Room compares the hash stored in
   * the file with the expected one on open, so the hash written in createAllTables must equal the
   * first hash passed here.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper wrapper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the schema on a new or wiped database. unrated_orders and user_submitted_rating
        // are keyed by order number, so each order has at most one row in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unrated_orders` (`order_number` TEXT NOT NULL, `service_type` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `time_completed_millis` INTEGER NOT NULL, PRIMARY KEY(`order_number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_reason` (`identifier` TEXT NOT NULL, `service_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `group_id` TEXT, `description` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `locale` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rating` (`rating` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `r_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Deleting an unrated order also deletes its summary, but only while foreign keys are on,
        // which onOpen ensures. A summary can only be inserted for an order number already present
        // in unrated_orders.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_summary` (`summary_order_number` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`summary_order_number`), FOREIGN KEY(`summary_order_number`) REFERENCES `unrated_orders`(`order_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_submitted_rating` (`order_number` TEXT NOT NULL, `rating` INTEGER NOT NULL, `comment` TEXT NOT NULL, `tip_amount` INTEGER NOT NULL, `service_type` INTEGER NOT NULL, `submit_time_millis` INTEGER NOT NULL, PRIMARY KEY(`order_number`))");
        // Reasons depend on user_submitted_rating in the same way, so a rating row must be
        // inserted before its reasons, and deleting a rating removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_submitted_reason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reason_identifier` TEXT NOT NULL, `group_id` TEXT, `reason_order_number` TEXT NOT NULL, FOREIGN KEY(`reason_order_number`) REFERENCES `user_submitted_rating`(`order_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table; the hash stored here is read back on later opens to confirm
        // the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ca972098fda66a4f44766b31231a8b3e\")");
      }

      // Drops the six entity tables but leaves room_master_table, which createAllTables rewrites
      // with INSERT OR REPLACE.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `unrated_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `rating`");
        _db.execSQL("DROP TABLE IF EXISTS `order_summary`");
        _db.execSQL("DROP TABLE IF EXISTS `user_submitted_rating`");
        _db.execSQL("DROP TABLE IF EXISTS `user_submitted_reason`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to the callbacks registered on the database builder, in registration
        // order; the null check covers builds with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Records the connection in the base class first, so the tracker set up below and the
        // callbacks can work on it.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so without this the ON DELETE
        // CASCADE rules in order_summary and user_submitted_reason would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker. User
        // callbacks run only after this, so they see a fully initialised database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. It rebuilds the expected shape of each table and compares it with
      // what TableInfo.read finds in the file. On the first mismatch it throws
      // IllegalStateException with both descriptions, so a migration that leaves a column type,
      // nullability, key or foreign key different stops the open.
      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUnratedOrders = new HashMap<String, TableInfo.Column>(4);
        // Each Column gives name, affinity, not-null flag and primary-key position, where 0 means
        // not in the key and 1 means the first key column. Any change to a CREATE statement above
        // needs the same change here.
        _columnsUnratedOrders.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 1));
        _columnsUnratedOrders.put("service_type", new TableInfo.Column("service_type", "INTEGER", true, 0));
        _columnsUnratedOrders.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
        _columnsUnratedOrders.put("time_completed_millis", new TableInfo.Column("time_completed_millis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnratedOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnratedOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnratedOrders = new TableInfo("unrated_orders", _columnsUnratedOrders, _foreignKeysUnratedOrders, _indicesUnratedOrders);
        final TableInfo _resultUnratedOrders = TableInfo.read(_db, "unrated_orders");
        if (! _infoUnratedOrders.equals(_resultUnratedOrders)) {
          throw new IllegalStateException("Migration didn't properly handle unrated_orders(com.obvaria.orders.database.UnratedOrder).\n"
                  + " Expected:\n" + _infoUnratedOrders + "\n"
                  + " Found:\n" + _resultUnratedOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedbackReason = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedbackReason.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0));
        _columnsFeedbackReason.put("service_type", new TableInfo.Column("service_type", "INTEGER", true, 0));
        _columnsFeedbackReason.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFeedbackReason.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsFeedbackReason.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        // The AUTOINCREMENT id is expected as nullable because its CREATE statement does not
        // declare it NOT NULL.
        _columnsFeedbackReason.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFeedbackReason.put("locale", new TableInfo.Column("locale", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackReason = new TableInfo("feedback_reason", _columnsFeedbackReason, _foreignKeysFeedbackReason, _indicesFeedbackReason);
        final TableInfo _resultFeedbackReason = TableInfo.read(_db, "feedback_reason");
        if (! _infoFeedbackReason.equals(_resultFeedbackReason)) {
          throw new IllegalStateException("Migration didn't properly handle feedback_reason(com.obvaria.orders.database.FeedbackReason).\n"
                  + " Expected:\n" + _infoFeedbackReason + "\n"
                  + " Found:\n" + _resultFeedbackReason);
        }
        final HashMap<String, TableInfo.Column> _columnsRating = new HashMap<String, TableInfo.Column>(3);
        _columnsRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsRating.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsRating.put("r_id", new TableInfo.Column("r_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRating = new TableInfo("rating", _columnsRating, _foreignKeysRating, _indicesRating);
        final TableInfo _resultRating = TableInfo.read(_db, "rating");
        if (! _infoRating.equals(_resultRating)) {
          throw new IllegalStateException("Migration didn't properly handle rating(com.obvaria.orders.database.Ratings).\n"
                  + " Expected:\n" + _infoRating + "\n"
                  + " Found:\n" + _resultRating);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderSummary = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderSummary.put("summary_order_number", new TableInfo.Column("summary_order_number", "TEXT", true, 1));
        _columnsOrderSummary.put("data", new TableInfo.Column("data", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderSummary = new HashSet<TableInfo.ForeignKey>(1);
        // Expects a foreign key to unrated_orders(order_number) with delete action CASCADE and
        // update action NO ACTION, as in the CREATE statement.
        _foreignKeysOrderSummary.add(new TableInfo.ForeignKey("unrated_orders", "CASCADE", "NO ACTION",Arrays.asList("summary_order_number"), Arrays.asList("order_number")));
        final HashSet<TableInfo.Index> _indicesOrderSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderSummary = new TableInfo("order_summary", _columnsOrderSummary, _foreignKeysOrderSummary, _indicesOrderSummary);
        final TableInfo _resultOrderSummary = TableInfo.read(_db, "order_summary");
        if (! _infoOrderSummary.equals(_resultOrderSummary)) {
          throw new IllegalStateException("Migration didn't properly handle order_summary(com.obvaria.orders.database.OrderSummaryCache).\n"
                  + " Expected:\n" + _infoOrderSummary + "\n"
                  + " Found:\n" + _resultOrderSummary);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSubmittedRating = new HashMap<String, TableInfo.Column>(6);
        _columnsUserSubmittedRating.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 1));
        _columnsUserSubmittedRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsUserSubmittedRating.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
        _columnsUserSubmittedRating.put("tip_amount", new TableInfo.Column("tip_amount", "INTEGER", true, 0));
        _columnsUserSubmittedRating.put("service_type", new TableInfo.Column("service_type", "INTEGER", true, 0));
        _columnsUserSubmittedRating.put("submit_time_millis", new TableInfo.Column("submit_time_millis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSubmittedRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSubmittedRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSubmittedRating = new TableInfo("user_submitted_rating", _columnsUserSubmittedRating, _foreignKeysUserSubmittedRating, _indicesUserSubmittedRating);
        final TableInfo _resultUserSubmittedRating = TableInfo.read(_db, "user_submitted_rating");
        if (! _infoUserSubmittedRating.equals(_resultUserSubmittedRating)) {
          throw new IllegalStateException("Migration didn't properly handle user_submitted_rating(com.obvaria.orders.database.UserSubmittedRating).\n"
                  + " Expected:\n" + _infoUserSubmittedRating + "\n"
                  + " Found:\n" + _resultUserSubmittedRating);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSubmittedReason = new HashMap<String, TableInfo.Column>(4);
        _columnsUserSubmittedReason.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsUserSubmittedReason.put("reason_identifier", new TableInfo.Column("reason_identifier", "TEXT", true, 0));
        _columnsUserSubmittedReason.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsUserSubmittedReason.put("reason_order_number", new TableInfo.Column("reason_order_number", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSubmittedReason = new HashSet<TableInfo.ForeignKey>(1);
        // Same shape of check for the link from reasons to user_submitted_rating(order_number).
        _foreignKeysUserSubmittedReason.add(new TableInfo.ForeignKey("user_submitted_rating", "CASCADE", "NO ACTION",Arrays.asList("reason_order_number"), Arrays.asList("order_number")));
        final HashSet<TableInfo.Index> _indicesUserSubmittedReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSubmittedReason = new TableInfo("user_submitted_reason", _columnsUserSubmittedReason, _foreignKeysUserSubmittedReason, _indicesUserSubmittedReason);
        final TableInfo _resultUserSubmittedReason = TableInfo.read(_db, "user_submitted_reason");
        if (! _infoUserSubmittedReason.equals(_resultUserSubmittedReason)) {
          throw new IllegalStateException("Migration didn't properly handle user_submitted_reason(com.obvaria.orders.database.UserSubmittedReason).\n"
                  + " Expected:\n" + _infoUserSubmittedReason + "\n"
                  + " Found:\n" + _resultUserSubmittedReason);
        }
      }
    }, "ca972098fda66a4f44766b31231a8b3e", "f9a2181f29a440130f58287dcd9b35b7");
    // Only the name and callback are set, so the helper from the factory opens the named file and
    // routes create, upgrade and open events into the wrapper.
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(context);
    _builder.name(configuration.name);
    _builder.callback(wrapper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Empties all six tables but keeps their structure; assertNotMainThread rejects calls from the
   * main thread.
   */
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and up, foreign-key checks are deferred to commit. Below that they are switched
    // off, and this must happen before beginTransaction because SQLite ignores foreign_keys
    // changes inside a transaction.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring lets the deletes run in any order, because rows in order_summary and
        // user_submitted_reason are only checked at commit, by which time they are gone too.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `unrated_orders`");
      _db.execSQL("DELETE FROM `feedback_reason`");
      _db.execSQL("DELETE FROM `rating`");
      _db.execSQL("DELETE FROM `order_summary`");
      _db.execSQL("DELETE FROM `user_submitted_rating`");
      _db.execSQL("DELETE FROM `user_submitted_reason`");
      // Without this call endTransaction rolls back, so a failing DELETE leaves every table as it
      // was.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores foreign keys on older devices even if a delete threw.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the deletions reach the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room watches only the tables listed here for changes. A new table must be added here as well
   * as in createAllTables, dropAllTables, clearAllTables and validateMigration.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "unrated_orders", "feedback_reason", "rating", "order_summary", "user_submitted_rating", "user_submitted_reason");
  }

  /**
   * Double-checked lazy creation. The unlocked read returns an existing DAO cheaply, and the
   * second null check under the lock stops two threads that both saw null from building two
   * instances.
   */
  @Override
  public final UnratedOrderDao getLocationDao() {
    if (feedbackReasonDao != null) {
      return feedbackReasonDao;
    } else {
      synchronized(this) {
        if(feedbackReasonDao == null) {
          feedbackReasonDao = new UnratedOrderDaoImpl(this);
        }
        return feedbackReasonDao;
      }
    }
  }

  /**
   * Same pattern; builds a SubmittedRatingDaoImpl once and returns it as UserSubmittedRatingDao.
   */
  @Override
  public final UserSubmittedRatingDao getRouteDao() {
    if (ratingDao != null) {
      return ratingDao;
    } else {
      synchronized(this) {
        if(ratingDao == null) {
          ratingDao = new SubmittedRatingDaoImpl(this);
        }
        return ratingDao;
      }
    }
  }

  /**
   * Same pattern; builds a FeedbackReasonDao once behind FeedbackReasonDaoContract.
   */
  @Override
  public final FeedbackReasonDaoContract getFeedbackDao() {
    if (orderSummaryDao != null) {
      return orderSummaryDao;
    } else {
      synchronized(this) {
        if(orderSummaryDao == null) {
          orderSummaryDao = new FeedbackReasonDao(this);
        }
        return orderSummaryDao;
      }
    }
  }

  /**
   * Same pattern; builds an OrderSummaryDao once and returns it as OrderSummaryDao2.
   */
  @Override
  public final OrderSummaryDao2 getOrderDao() {
    if (userSubmittedDao != null) {
      return userSubmittedDao;
    } else {
      synchronized(this) {
        if(userSubmittedDao == null) {
          userSubmittedDao = new OrderSummaryDao(this);
        }
        return userSubmittedDao;
      }
    }
  }
}
