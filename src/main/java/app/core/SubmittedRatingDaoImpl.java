/*
 * Stores and reads users' submitted order ratings and their reasons through Room, and also edits
 * the unrated_orders table by order number. Writes bind values into insertion adapters or shared
 * prepared statements, run them, and release them inside a transaction. Composite calls such as
 * updateRating and deleteRating call the single-step methods inside an outer transaction, so all
 * their steps commit or roll back together. Reads map cursor columns onto UserSubmittedRating
 * fields. getPendingRatings wraps each row in a UserSubmittedFeedback whose reasons list is shared
 * per order number, and fillReasons fills those lists afterwards with one IN query per chunk of up
 * to 999 keys.
 */
package app.core;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.obvaria.orders.database.UserSubmittedRating;
import com.obvaria.orders.database.UserSubmittedReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import app.core.OrderStepMapper.UserSubmittedFeedback;

/**
 * Implements UserSubmittedRatingDao over the given RoomDatabase; apart from it, the only state is
 * the adapters and statements built once in the constructor and reused by every call.
 */
public final class SubmittedRatingDaoImpl implements UserSubmittedRatingDao {
  private final RoomDatabase __db;

  /**
   * Writes whole rating rows; the rating's reasons are not written by this adapter and are
   * inserted separately by updateRating.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserSubmittedRating;

  private final EntityInsertionAdapter __insertionAdapterOfUserSubmittedReason;

  /**
   * Despite its name, this runs the unrated_orders synced update; deleteReasonsFor is its only
   * user.
   */
  private final SharedSQLiteStatement __updateAdapterOfUserSubmittedRating;

  /**
   * Despite its name, this runs the unrated_orders delete; deleteRatingsFor is its only user.
   */
  private final SharedSQLiteStatement __updateAdapterOfUserSubmittedReason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRating;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredRatings;

  public SubmittedRatingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSubmittedRating = new EntityInsertionAdapter<UserSubmittedRating>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a rating whose key collides with an existing row overwrite that row
        // instead of failing, which lets updateRating reuse this insert.
        return "INSERT OR REPLACE INTO `user_submitted_rating`(`order_number`,`rating`,`comment`,`tip_amount`,`service_type`,`submit_time_millis`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSubmittedRating value) {
        // Nullable strings go through bindNull because bindString does not accept null; the ints
        // and the long are bound directly.
        if (value.orderNumber == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderNumber);
        }
        // Parameter positions 1 to 6 must follow the column order in the INSERT text above.
        stmt.bindLong(2, value.rating);
        if (value.comment == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comment);
        }
        stmt.bindLong(4, value.tipAmount);
        stmt.bindLong(5, value.serviceType);
        stmt.bindLong(6, value.submitTimeMillis);
      }
    };
    this.__insertionAdapterOfUserSubmittedReason = new EntityInsertionAdapter<UserSubmittedReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_submitted_reason`(`id`,`reason_identifier`,`group_id`,`reason_order_number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSubmittedReason value) {
        // A null rowId binds NULL into the id column rather than a number.
        if (value.rowId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.rowId);
        }
        if (value.identifier == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.identifier);
        }
        if (value.groupId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.groupId);
        }
        if (value.reasonOrderNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reasonOrderNumber);
        }
      }
    };
    this.__updateAdapterOfUserSubmittedRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // "is ?" also matches when both sides are NULL, so a null order number reaches rows whose
        // order_number is NULL; the "= ?" statements below never match for a null argument.
        final String _query = "update unrated_orders set synced = ? where order_number is ?";
        return _query;
      }
    };
    this.__updateAdapterOfUserSubmittedReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from unrated_orders where order_number is ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubmitTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_submitted_rating set submit_time_millis = ? where order_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_submitted_rating where order_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed when its age exceeds the limit: with now = 10000 and maxAge = 3000, a
        // row submitted at 6000 (age 4000) is deleted, while one at 7000 (age exactly 3000) is
        // kept.
        final String _query = "delete from user_submitted_rating where ? - submit_time_millis > ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRating(final UserSubmittedRating rating) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSubmittedRating.insert(rating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReason(final UserSubmittedReason reason) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSubmittedReason.insert(reason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRating(final UserSubmittedRating userSubmittedRating) {
    __db.beginTransaction();
    try {
      // The inner methods open their own transactions, which nest inside this one, so a failure in
      // any step rolls back every step. The order is: write the rating, reset the unrated_orders
      // synced flag to 0, then insert each reason. A null reasons list throws here, after the
      // rating write, and that write is rolled back too.
      insertRating(userSubmittedRating);
      deleteReasonsFor(userSubmittedRating.orderNumber);
      for (UserSubmittedReason reason : userSubmittedRating.reasons) {
        insertReason(reason);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRating(final String orderNumber) {
    __db.beginTransaction();
    try {
      // First removes the order's unrated_orders row, then deletes the rating row, both in one
      // transaction. For a null order number, the first statement matches NULL rows ("is") but the
      // second matches nothing ("=").
      deleteRatingsFor(orderNumber);
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRating.acquire();
      try {
        if (orderNumber == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, orderNumber);
        }
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteRating.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserSubmittedRating getRating(final String orderNumber) {
    __db.beginTransaction();
    try {
      List<UserSubmittedRating> _ratings = getRatingsFor(orderNumber);
      // Only the first returned row is used, and no ORDER BY fixes which row that is; null means
      // no rating exists for the order.
      UserSubmittedRating _result = _ratings.isEmpty() ? null : _ratings.get(0);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReasonsFor(String orderNumber) {
    // The shared statement is acquired before the transaction and released after it ends, in
    // finally, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __updateAdapterOfUserSubmittedRating.acquire();
    __db.beginTransaction();
    try {
      // Position 1 is the synced value, always 0 here; position 2 is the order number.
      _stmt.bindLong(1, 0L);
      if (orderNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, orderNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfUserSubmittedRating.release(_stmt);
    }
  }

  @Override
  public void deleteRatingsFor(String orderNumber) {
    final SupportSQLiteStatement _stmt = __updateAdapterOfUserSubmittedReason.acquire();
    __db.beginTransaction();
    try {
      if (orderNumber == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, orderNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfUserSubmittedReason.release(_stmt);
    }
  }

  @Override
  public void updateRatingTime(String orderNumber, long submitTimeMillis) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitTime.acquire();
    __db.beginTransaction();
    try {
      // Only existing rows change; an unknown order number updates nothing and inserts nothing.
      _stmt.bindLong(1, submitTimeMillis);
      if (orderNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, orderNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubmitTime.release(_stmt);
    }
  }

  @Override
  public void deleteOlderThan(long now, long maxAge) {
    // Both values are taken as the same unit as submit_time_millis; the comparison happens in SQL,
    // so no row objects are loaded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredRatings.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, now);
      // The age limit is the caller's maxAge.
      _stmt.bindLong(2, maxAge);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredRatings.release(_stmt);
    }
  }

  @Override
  public List<UserSubmittedRating> getRatingsFor(String orderNumber) {
    // Unlike the other reads, this runs without opening its own transaction; getRating and any
    // other caller supply one if needed.
    final String _sql = "select * from user_submitted_rating where order_number = ?";
    // RoomSQLiteQuery instances are pooled; this one is released only after the cursor is closed,
    // in the finally below.
    final RoomSQLiteQuery _args = RoomSQLiteQuery.acquire(_sql, 1);
    if (orderNumber == null) {
      _args.bindNull(1);
    } else {
      _args.bindString(1, orderNumber);
    }
    final Cursor _cursor = __db.query(_args);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so a
      // schema mismatch fails before any row is read.
      final int _cursorIndexOforderNumber = _cursor.getColumnIndexOrThrow("order_number");
      final int _cursorIndexOfrating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfcomment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOftipAmount = _cursor.getColumnIndexOrThrow("tip_amount");
      final int _cursorIndexOfserviceType = _cursor.getColumnIndexOrThrow("service_type");
      final int _cursorIndexOfsubmitTimeMillis = _cursor.getColumnIndexOrThrow("submit_time_millis");
      // The list is pre-sized from the cursor's row count.
      final List<UserSubmittedRating> _result = new ArrayList<UserSubmittedRating>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSubmittedRating _item;
        _item = new UserSubmittedRating();
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOforderNumber);
        _item.orderNumber = _tmpOrderNumber;
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfrating);
        _item.rating = _tmpRating;
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfcomment);
        _item.comment = _tmpComment;
        final int _tmpTipAmount;
        _tmpTipAmount = _cursor.getInt(_cursorIndexOftipAmount);
        _item.tipAmount = _tmpTipAmount;
        final int _tmpServiceType;
        _tmpServiceType = _cursor.getInt(_cursorIndexOfserviceType);
        _item.serviceType = _tmpServiceType;
        final long _tmpSubmitTimeMillis;
        _tmpSubmitTimeMillis = _cursor.getLong(_cursorIndexOfsubmitTimeMillis);
        _item.submitTimeMillis = _tmpSubmitTimeMillis;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _args.release();
    }
  }

  @Override
  public List<UserSubmittedFeedback> getPendingRatings() {
    // The transaction makes the rating query and the reason queries in fillReasons read the same
    // database state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_submitted_rating", 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each order number to the one reasons list shared by every feedback item for that
        // order; fillReasons fills these lists later.
        final ArrayMap<String, ArrayList<UserSubmittedReason>> _collectionReasons = new ArrayMap<String, ArrayList<UserSubmittedReason>>();
        final int _cursorIndexOforderNumber = _cursor.getColumnIndexOrThrow("order_number");
        final int _cursorIndexOfrating = _cursor.getColumnIndexOrThrow("rating");
        final int _cursorIndexOfcomment = _cursor.getColumnIndexOrThrow("comment");
        final int _cursorIndexOftipAmount = _cursor.getColumnIndexOrThrow("tip_amount");
        final int _cursorIndexOfserviceType = _cursor.getColumnIndexOrThrow("service_type");
        final int _cursorIndexOfsubmitTimeMillis = _cursor.getColumnIndexOrThrow("submit_time_millis");
        final List<UserSubmittedFeedback> _result = new ArrayList<UserSubmittedFeedback>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UserSubmittedRating _rating;
          // A row with every column NULL yields a feedback item with a null rating rather than
          // being skipped.
          if (_cursor.isNull(_cursorIndexOforderNumber) && _cursor.isNull(_cursorIndexOfrating)
              && _cursor.isNull(_cursorIndexOfcomment) && _cursor.isNull(_cursorIndexOftipAmount)
              && _cursor.isNull(_cursorIndexOfserviceType) && _cursor.isNull(_cursorIndexOfsubmitTimeMillis)) {
            _rating = null;
          } else {
            _rating = new UserSubmittedRating();
            _rating.orderNumber = _cursor.getString(_cursorIndexOforderNumber);
            _rating.rating = _cursor.getInt(_cursorIndexOfrating);
            _rating.comment = _cursor.getString(_cursorIndexOfcomment);
            _rating.tipAmount = _cursor.getInt(_cursorIndexOftipAmount);
            _rating.serviceType = _cursor.getInt(_cursorIndexOfserviceType);
            _rating.submitTimeMillis = _cursor.getLong(_cursorIndexOfsubmitTimeMillis);
          }
          final UserSubmittedFeedback _item = new UserSubmittedFeedback();
          // Only rows with a non-null order number get a reasons list attached; otherwise
          // item.reasons keeps whatever UserSubmittedFeedback sets by default.
          if (!_cursor.isNull(_cursorIndexOforderNumber)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOforderNumber);
            // Duplicate order numbers reuse the same list, so those items show identical reasons.
            ArrayList<UserSubmittedReason> _tmpReasons = _collectionReasons.get(_tmpKey);
            if (_tmpReasons == null) {
              _tmpReasons = new ArrayList<UserSubmittedReason>();
              _collectionReasons.put(_tmpKey, _tmpReasons);
            }
            _item.reasons = _tmpReasons;
          }
          _item.rating = _rating;
          _result.add(_item);
        }
        // This must run after the loop: it fills the lists already attached to the items in place,
        // so the returned feedback gains its reasons without being rebuilt.
        fillReasons(_collectionReasons);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads the reasons whose order number is a key of {@code map} into that key's list.
   * Maps with more than 999 keys are handled in chunks of at most 999 keys.
   */
  private void fillReasons(final ArrayMap<String,ArrayList<UserSubmittedReason>> map) {
    // An empty map means there are no order numbers to look up, so no query is run.
    Set<String> __mapKeys = map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // This keeps each IN list within SQLite's common limit of 999 bound parameters. For example,
    // 2500 keys become recursive calls with 999, 999 and then 502 keys.
    if (map.size() > 999) {
      ArrayMap<String,ArrayList<UserSubmittedReason>> __tmpInnerMap = new ArrayMap<String,ArrayList<UserSubmittedReason>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = map.size();
      for ( ;__mapIndex < __limit; __mapIndex++) {
        // The chunk maps hold the same list objects as the caller's map, so filling a chunk fills
        // the caller's lists.
        __tmpInnerMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
        __tmpIndex++;
        if (__tmpIndex == 999) {
          fillReasons(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String,ArrayList<UserSubmittedReason>>(999);
          __tmpIndex = 0;
        }
      }
      // do any remaining if less than 999
      if (__tmpIndex > 0) {
        fillReasons(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`reason_identifier`,`group_id`,`reason_order_number` FROM `user_submitted_reason` WHERE `reason_order_number` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders; there are no other parameters.
    final RoomSQLiteQuery _internalStmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set order; the positions only need to match the placeholder count,
    // since IN ignores order.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _internalStmt.bindNull(_argIndex);
      } else {
        _internalStmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_internalStmt);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent, and in that case
      // nothing is filled.
      final int itemIdIndex = _cursor.getColumnIndex("reason_order_number");

      if (itemIdIndex == -1) {
        return;
      }
      final int _cursorIndexOfid = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfkey = _cursor.getColumnIndexOrThrow("reason_identifier");
      final int _cursorIndexOfname = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfreasonOrderNumber = _cursor.getColumnIndexOrThrow("reason_order_number");
      while(_cursor.moveToNext()) {
        // Reasons with a null order number cannot be keyed, so they are skipped.
        if (_cursor.isNull(itemIdIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(itemIdIndex);
        ArrayList<UserSubmittedReason> _tmpRelation = map.get(_tmpKey);
        // A reason whose order number is not a key in this map is ignored, so each list receives
        // only its own order's reasons.
        if (_tmpRelation != null) {
          final UserSubmittedReason _item_1;
          _item_1 = new UserSubmittedReason();
          final Long _tmpId;
          // The id column is read into a nullable Long so that a NULL id stays null instead of
          // becoming 0.
          if (_cursor.isNull(_cursorIndexOfid)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfid);
          }
          _item_1.rowId = _tmpId;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfkey);
          _item_1.identifier = _tmpKey_1;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfname);
          _item_1.groupId = _tmpName;
          final String _tmpReasonOrderNumber;
          _tmpReasonOrderNumber = _cursor.getString(_cursorIndexOfreasonOrderNumber);
          _item_1.reasonOrderNumber = _tmpReasonOrderNumber;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
