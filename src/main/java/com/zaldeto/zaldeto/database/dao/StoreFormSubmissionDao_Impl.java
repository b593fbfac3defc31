/*
 * Room data access for stored form submissions: insert or replace, delete by form id and read all,
 * each a suspending call through CoroutinesRoom.execute. The list of submitted fields lives in one
 * text column as JSON, converted by the IntListConverter the database supplies, which is fetched
 * on first use and cached in __intListConverter. Writes are transactional; the read can be
 * cancelled with its caller.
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

import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem;
import com.zaldeto.zaldeto.database.util.IntListConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class StoreFormSubmissionDao_Impl implements StoreFormSubmissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreFormSubmissionItem> __insertionAdapterOfStoreFormSubmissionItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Null until first needed; the database builder must supply an IntListConverter instance.
   */
  private IntListConverter __intListConverter;

  public StoreFormSubmissionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreFormSubmissionItem = new EntityInsertionAdapter<StoreFormSubmissionItem>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: every column, zero included, is written as given, and a row that
        // conflicts on a key is replaced.
        return "INSERT OR REPLACE INTO `StoreFormSubmissionItem` (`formSubmittedTimeStamp`,`formId`,`fieldsSubmitted`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final StoreFormSubmissionItem value) {
        stmt.bindLong(1, value.getFormSubmittedTimeStamp());
        stmt.bindLong(2, value.getFormId());
        // Example: fields [3, 5] are stored as the text [3,5].
        stmt.bindString(3, __intListConverter().fromIntList(value.getFieldsSubmitted()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches formId, so delete(id) removes every stored submission of that form at once.
        return "DELETE FROM storeformsubmissionitem where formId == ?";
      }
    };
  }

  @Override
  public Object insert(final StoreFormSubmissionItem item, final Continuation<? super Long> $completion) {
    // true runs the insert as a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the written row.
          final Long _result = __insertionAdapterOfStoreFormSubmissionItem.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Without the success mark, ending rolls back and the table is left unchanged.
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
            // A formId with no rows removes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is returned in finally, even after a failed delete.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<StoreFormSubmissionItem>> $completion) {
    final String _sql = "SELECT * FROM storeformsubmissionitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: no transaction; the signal lets a cancelled caller stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoreFormSubmissionItem>>() {
      @Override
      public List<StoreFormSubmissionItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All three column indexes are resolved by name before the loop; a missing column
          // throws.
          final int _cursorIndexOfFormSubmittedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "formSubmittedTimeStamp");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfFieldsSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldsSubmitted");
          final List<StoreFormSubmissionItem> _result = new ArrayList<StoreFormSubmissionItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Read as a long, so values beyond the int range come back intact.
            final long _tmpFormSubmittedTimeStamp = _cursor.getLong(_cursorIndexOfFormSubmittedTimeStamp);
            final int _tmpFormId = _cursor.getInt(_cursorIndexOfFormId);
            // The JSON text is parsed back; a row holding [3,5] gives a two-element list.
            final List<Integer> _tmpFieldsSubmitted = __intListConverter().toIntList(_cursor.getString(_cursorIndexOfFieldsSubmitted));
            _result.add(new StoreFormSubmissionItem(_tmpFormSubmittedTimeStamp,_tmpFormId,_tmpFieldsSubmitted));
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to Room's pool only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(IntListConverter.class);
  }

  /**
   * synchronized so threads racing on first use fetch the converter once and share it.
   */
  private synchronized IntListConverter __intListConverter() {
    if (__intListConverter == null) {
      __intListConverter = __db.getTypeConverter(IntListConverter.class);
    }
    return __intListConverter;
  }
}
