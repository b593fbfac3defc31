/*
 * Room data access for local notification rows: insert or replace, delete by id and read all, each
 * a suspending call run through CoroutinesRoom.execute. Writes run in a database transaction; the
 * read carries a cancellation signal. Dates pass through the DateConverter the database supplies,
 * fetched on first use and cached in __dateConverter.
 */
package com.zaldeto.zaldeto.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldeto.zaldeto.database.entities.LocalNotificationItem;
import com.zaldeto.zaldeto.database.util.DateConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class LocalNotificationItemDao_Impl implements LocalNotificationItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalNotificationItem> __insertionAdapterOfLocalNotificationItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Null until first needed; the database builder must be given a DateConverter instance, since
   * provided converters are not created by Room.
   */
  private DateConverter __dateConverter;

  public LocalNotificationItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNotificationItem = new EntityInsertionAdapter<LocalNotificationItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for an id of 0, so the key is assigned by the database; other
        // ids replace their row. Example: id 0 adds a row, id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `LocalNotificationItem` (`id`,`title`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalNotificationItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        // Stored as epoch milliseconds through the converter.
        stmt.bindLong(3, __dateConverter().dateToTimestamp(value.getDate()));
      }
    };
    // Compiled once and reused by every delete through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM localnotificationitem where id == ?";
      }
    };
  }

  @Override
  public Object insert(final LocalNotificationItem item, final Continuation<? super Long> $completion) {
    // true runs the callable as a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned value is the row id of the new or replacing row.
          final Long _result = __insertionAdapterOfLocalNotificationItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If setTransactionSuccessful was not reached, ending the transaction rolls the insert
          // back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no row deletes nothing and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in finally so the shared statement is handed back even when the delete
          // throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<LocalNotificationItem>> $completion) {
    final String _sql = "SELECT * FROM localnotificationitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the signal lets cancelling the calling coroutine interrupt the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalNotificationItem>>() {
      @Override
      public List<LocalNotificationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // An empty table yields an empty list, never null.
          final List<LocalNotificationItem> _result = new ArrayList<LocalNotificationItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Date _tmpDate = __dateConverter().fromTimestamp(_cursor.getLong(_cursorIndexOfDate));
            _result.add(new LocalNotificationItem(_tmpId,_tmpTitle,_tmpDate));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, on success or failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(DateConverter.class);
  }

  /**
   * synchronized so callers on different threads fetch and store the converter once.
   */
  private synchronized DateConverter __dateConverter() {
    if (__dateConverter == null) {
      __dateConverter = __db.getTypeConverter(DateConverter.class);
    }
    return __dateConverter;
  }
}
