/*
 * Room data access for the confirmation page table: insert or replace, delete every row, and read
 * all rows, each a suspending call through CoroutinesRoom.execute. The columns are plain integers
 * and strings, so no type converter is needed, which is why getRequiredConverters returns an empty
 * list. Deleting everything and inserting afresh are separate calls, each in its own transaction.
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

import com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MobilePayConfirmationPageDao_Impl implements MobilePayConfirmationPageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MobilePayConfirmationPage> __insertionAdapterOfMobilePayConfirmationPage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MobilePayConfirmationPageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobilePayConfirmationPage = new EntityInsertionAdapter<MobilePayConfirmationPage>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting the database pick the key; a nonzero id
        // replaces the row that has it.
        return "INSERT OR REPLACE INTO `MobilePayConfirmationPage` (`id`,`title`,`description`,`backLabel`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MobilePayConfirmationPage value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so title, description and backLabel must all be set.
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getBackLabel());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes.
        return "DELETE FROM MobilePayConfirmationPage";
      }
    };
  }

  @Override
  public Object insert(final MobilePayConfirmationPage item, final Continuation<? super Long> $completion) {
    // The true flag makes this a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives back the row id written.
          final Long _result = __insertionAdapterOfMobilePayConfirmationPage.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending without the success mark rolls back, so a failed insert leaves the table as it
          // was.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement takes no parameters, so it is executed exactly as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Handed back in finally whether or not the delete succeeded.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super List<MobilePayConfirmationPage>> $completion) {
    final String _sql = "SELECT * FROM MobilePayConfirmationPage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read outside any transaction; cancelling the caller cancels the query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MobilePayConfirmationPage>>() {
      @Override
      public List<MobilePayConfirmationPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name before reading; a renamed column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBackLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "backLabel");
          final List<MobilePayConfirmationPage> _result = new ArrayList<MobilePayConfirmationPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Arguments follow the constructor order id, title, description, backLabel.
            _result.add(new MobilePayConfirmationPage(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfBackLabel)));
          }
          // With no rows the list is empty rather than null.
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the cursor closes, even when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
