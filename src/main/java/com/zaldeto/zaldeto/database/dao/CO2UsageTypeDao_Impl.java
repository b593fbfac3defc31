/*
 * Stores, updates, deletes and reads rows of the CO2UsageType table through a RoomDatabase,
 * mapping its fourteen columns to and from UsageType and CO2UsageType objects. The constructor
 * builds one insertion adapter, one deletion adapter and two update adapters, each pairing an SQL
 * string with a bind method that fills placeholders in one fixed column order. Insert, delete and
 * the three reads run as suspending calls on Room's executor and deliver their result through the
 * continuation, while both update overloads block the calling thread. Every write runs inside an
 * explicit transaction, and every read copies cursor rows into new CO2UsageType objects before
 * closing the cursor and releasing the query. The type column passes through an
 * EnergyActivityTypeConverter that is fetched from the database on first use and then cached.
 */
package com.zaldeto.zaldeto.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldeto.zaldeto.database.entities.CO2UsageType;
import com.zaldeto.zaldeto.database.util.EnergyActivityTypeConverter;
import com.zaldeto.zaldeto.model.EnergyActivityType;
import com.zaldeto.zaldeto.model.UsageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CO2UsageTypeDao against the database passed to the constructor: writes go through the
 * four adapters built there, reads build their own queries, and every conversion of the type
 * column goes through one lazily fetched converter.
 */
@SuppressWarnings("unchecked")
public final class CO2UsageTypeDao_Impl implements CO2UsageTypeDao {
  /**
   * The database handle that all four adapters are bound to. It supplies the transactions, the
   * query executor and the type converter used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Although it writes into the CO2UsageType table, this adapter is typed on UsageType, so insert
   * accepts any UsageType and reads every column value through UsageType getters.
   */
  private final EntityInsertionAdapter<UsageType> __insertionAdapterOfUsageTypeAsCO2UsageType;

  /**
   * Deletes by id alone; no other field of the passed object is looked at.
   */
  private final EntityDeletionOrUpdateAdapter<CO2UsageType> __deletionAdapterOfCO2UsageType;

  /**
   * Update path for values held as the broader UsageType; its SQL is identical to the CO2UsageType
   * update adapter below it.
   */
  private final EntityDeletionOrUpdateAdapter<UsageType> __updateAdapterOfUsageTypeAsCO2UsageType;

  /**
   * Update path for values already typed as CO2UsageType, used by the second update overload.
   */
  private final EntityDeletionOrUpdateAdapter<CO2UsageType> __updateAdapterOfCO2UsageType;

  /**
   * Not final because it starts null and is filled in by __energyActivityTypeConverter() the first
   * time a bind or a read needs to convert the type column.
   */
  private EnergyActivityTypeConverter __energyActivityTypeConverter;

  /**
   * Only wires each adapter to the database and its SQL here; the type converter is not fetched
   * yet, so building this object needs no converter lookup.
   */
  public CO2UsageTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsageTypeAsCO2UsageType = new EntityInsertionAdapter<UsageType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing row on a unique or primary key
        // removes that row and writes this one instead of failing. The fourteen placeholders
        // follow the column list, so bind must use indexes 1 to 14 in exactly this order.
        return "INSERT OR REPLACE INTO `CO2UsageType` (`id`,`type`,`isEnabledByDefault`,`title`,`editDurationTitle`,`editDurationWhenText`,`activityText`,`kWh`,`defaultDurationInMinutes`,`intervalDurationInMinutes`,`maxDurationInMinutes`,`enabled`,`setDuration`,`setKwh`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UsageType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The enum is stored as the string the converter produces; if the converter returns null,
        // the column gets NULL.
        _tmp = __energyActivityTypeConverter().fromEnergyType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        // Stored as an integer, so true goes in as 1 and false as 0; the reads turn any nonzero
        // value back into true.
        _tmp_1 = value.isEnabledByDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getEditDurationTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditDurationTitle());
        }
        if (value.getEditDurationWhenText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditDurationWhenText());
        }
        if (value.getActivityText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityText());
        }
        // kWh and the three duration values come from primitive getters and are bound without a
        // null check; the durations are widened to long here and read back with getInt.
        stmt.bindDouble(8, value.getKWh());
        stmt.bindLong(9, value.getDefaultDurationInMinutes());
        stmt.bindLong(10, value.getIntervalDurationInMinutes());
        stmt.bindLong(11, value.getMaxDurationInMinutes());
        // enabled is a nullable Boolean and keeps three states: null binds NULL, true binds 1,
        // false binds 0.
        final Integer _tmp_2;
        if (value.getEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // setDuration and setKwh are optional values: absent means NULL in the row, present means
        // the number itself.
        if (value.getSetDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSetDuration());
        }
        if (value.getSetKwh() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSetKwh());
        }
      }
    };
    // Only the id is bound, because the WHERE clause is the only placeholder in this statement.
    this.__deletionAdapterOfCO2UsageType = new EntityDeletionOrUpdateAdapter<CO2UsageType>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, and in SQL `id = NULL` is never true, so such a call removes
        // no row.
        return "DELETE FROM `CO2UsageType` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CO2UsageType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The fifteenth placeholder belongs to the WHERE clause, so this bind repeats the id after the
    // fourteen column values.
    this.__updateAdapterOfUsageTypeAsCO2UsageType = new EntityDeletionOrUpdateAdapter<UsageType>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own changes and
        // raise an error. id is written with the same value it is matched on, so this update
        // cannot move a row to a new id.
        return "UPDATE OR ABORT `CO2UsageType` SET `id` = ?,`type` = ?,`isEnabledByDefault` = ?,`title` = ?,`editDurationTitle` = ?,`editDurationWhenText` = ?,`activityText` = ?,`kWh` = ?,`defaultDurationInMinutes` = ?,`intervalDurationInMinutes` = ?,`maxDurationInMinutes` = ?,`enabled` = ?,`setDuration` = ?,`setKwh` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UsageType value) {
        // Placeholders 1 to 14 follow the same order and null handling as the insert adapter; only
        // placeholder 15 is new.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = __energyActivityTypeConverter().fromEnergyType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabledByDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getEditDurationTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditDurationTitle());
        }
        if (value.getEditDurationWhenText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditDurationWhenText());
        }
        if (value.getActivityText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityText());
        }
        stmt.bindDouble(8, value.getKWh());
        stmt.bindLong(9, value.getDefaultDurationInMinutes());
        stmt.bindLong(10, value.getIntervalDurationInMinutes());
        stmt.bindLong(11, value.getMaxDurationInMinutes());
        final Integer _tmp_2;
        if (value.getEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getSetDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSetDuration());
        }
        if (value.getSetKwh() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSetKwh());
        }
        // Placeholder 15 is the WHERE id. Because it comes from the same getId as placeholder 1,
        // the row changed is the one whose id equals the object's own id; if no such row exists,
        // nothing changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Same statement as the UsageType update adapter, written for CO2UsageType values so the
    // second update overload can use it.
    this.__updateAdapterOfCO2UsageType = new EntityDeletionOrUpdateAdapter<CO2UsageType>(__db) {
      @Override
      public String createQuery() {
        // Identical to the SQL of the other update adapter: fourteen SET placeholders followed by
        // the WHERE id.
        return "UPDATE OR ABORT `CO2UsageType` SET `id` = ?,`type` = ?,`isEnabledByDefault` = ?,`title` = ?,`editDurationTitle` = ?,`editDurationWhenText` = ?,`activityText` = ?,`kWh` = ?,`defaultDurationInMinutes` = ?,`intervalDurationInMinutes` = ?,`maxDurationInMinutes` = ?,`enabled` = ?,`setDuration` = ?,`setKwh` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CO2UsageType value) {
        // Binding order matches the other update adapter exactly; a change to one column's index
        // must be made in all three binding adapters to stay in step with the SQL strings.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = __energyActivityTypeConverter().fromEnergyType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabledByDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getEditDurationTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEditDurationTitle());
        }
        if (value.getEditDurationWhenText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditDurationWhenText());
        }
        if (value.getActivityText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityText());
        }
        stmt.bindDouble(8, value.getKWh());
        stmt.bindLong(9, value.getDefaultDurationInMinutes());
        stmt.bindLong(10, value.getIntervalDurationInMinutes());
        stmt.bindLong(11, value.getMaxDurationInMinutes());
        final Integer _tmp_2;
        if (value.getEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getSetDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSetDuration());
        }
        if (value.getSetKwh() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSetKwh());
        }
        // As in the other update adapter, the WHERE id is taken from the same object, so a null id
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
  }

  /**
   * Suspending insert: the callable runs on Room's transaction executor (the true flag) and the
   * returned Object is the coroutine result delivered through $completion.
   */
  @Override
  public Object insert(final UsageType item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the row just written; with OR REPLACE, a
          // clash gives the id of the replacement row.
          final Long _result = __insertionAdapterOfUsageTypeAsCO2UsageType.insertAndReturnId(item);
          // Marking success before endTransaction is what commits the write; if the insert throws,
          // this line is skipped and endTransaction in the finally block rolls the transaction
          // back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending delete that runs inside its own transaction and completes with Unit whether or not
   * a row matched.
   */
  @Override
  public Object delete(final CO2UsageType type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here, so callers cannot
          // tell a match from no match.
          __deletionAdapterOfCO2UsageType.handle(type);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking update for a UsageType. assertNotSuspendingTransaction makes Room fail at once if
   * this is called while a suspending transaction is active, rather than letting a blocking call
   * run inside it.
   */
  @Override
  public void update(final UsageType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count from handle is dropped, so updating a missing id completes
      // silently.
      __updateAdapterOfUsageTypeAsCO2UsageType.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same blocking, transactional update for a CO2UsageType value, sharing the SQL and binding
   * order of the other overload.
   */
  @Override
  public void update(final CO2UsageType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCO2UsageType.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending read of every row. The false flag means the query runs outside a transaction, and
   * the cancellation signal is handed to Room's execute call.
   */
  @Override
  public Object getAll(final Continuation<? super List<CO2UsageType>> $completion) {
    final String _sql = "SELECT * FROM CO2UsageType";
    // acquire takes a query object from Room's pool with zero arguments; it must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CO2UsageType>>() {
      @Override
      public List<CO2UsageType> call() throws Exception {
        // The cursor is opened inside the callable, so the read happens on Room's executor rather
        // than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
          // throws if a column is missing, so a schema mismatch fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsEnabledByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledByDefault");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEditDurationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationTitle");
          final int _cursorIndexOfEditDurationWhenText = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationWhenText");
          final int _cursorIndexOfActivityText = CursorUtil.getColumnIndexOrThrow(_cursor, "activityText");
          final int _cursorIndexOfKWh = CursorUtil.getColumnIndexOrThrow(_cursor, "kWh");
          final int _cursorIndexOfDefaultDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDurationInMinutes");
          final int _cursorIndexOfIntervalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDurationInMinutes");
          final int _cursorIndexOfMaxDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDurationInMinutes");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfSetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "setDuration");
          final int _cursorIndexOfSetKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "setKwh");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<CO2UsageType> _result = new ArrayList<CO2UsageType>(_cursor.getCount());
          // moveToNext advances one row per pass and returns false after the last row, ending the
          // loop.
          while(_cursor.moveToNext()) {
            final CO2UsageType _item;
            final String _tmpId;
            // A NULL id is carried through as null rather than raising an error.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final EnergyActivityType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The converter turns the stored string back into an EnergyActivityType; a NULL column
            // is passed on as null.
            _tmpType = __energyActivityTypeConverter().toEnergyType(_tmp);
            final boolean _tmpIsEnabledByDefault;
            final int _tmp_1;
            // Any nonzero stored value counts as true, for example 1 becomes true and 0 becomes
            // false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabledByDefault);
            _tmpIsEnabledByDefault = _tmp_1 != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEditDurationTitle;
            if (_cursor.isNull(_cursorIndexOfEditDurationTitle)) {
              _tmpEditDurationTitle = null;
            } else {
              _tmpEditDurationTitle = _cursor.getString(_cursorIndexOfEditDurationTitle);
            }
            final String _tmpEditDurationWhenText;
            if (_cursor.isNull(_cursorIndexOfEditDurationWhenText)) {
              _tmpEditDurationWhenText = null;
            } else {
              _tmpEditDurationWhenText = _cursor.getString(_cursorIndexOfEditDurationWhenText);
            }
            final String _tmpActivityText;
            if (_cursor.isNull(_cursorIndexOfActivityText)) {
              _tmpActivityText = null;
            } else {
              _tmpActivityText = _cursor.getString(_cursorIndexOfActivityText);
            }
            final double _tmpKWh;
            // kWh and the three durations are read without a NULL check, since the target fields
            // are primitives.
            _tmpKWh = _cursor.getDouble(_cursorIndexOfKWh);
            final int _tmpDefaultDurationInMinutes;
            _tmpDefaultDurationInMinutes = _cursor.getInt(_cursorIndexOfDefaultDurationInMinutes);
            final int _tmpIntervalDurationInMinutes;
            _tmpIntervalDurationInMinutes = _cursor.getInt(_cursorIndexOfIntervalDurationInMinutes);
            final int _tmpMaxDurationInMinutes;
            _tmpMaxDurationInMinutes = _cursor.getInt(_cursorIndexOfMaxDurationInMinutes);
            final Boolean _tmpEnabled;
            final Integer _tmp_2;
            // enabled is checked for NULL before getInt, so a missing value stays null instead of
            // turning into false; 0 gives false and any other number gives true.
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp_2 == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp_2 != 0;
            }
            final Integer _tmpSetDuration;
            // setDuration and setKwh are likewise NULL-checked first so an unset value reaches the
            // object as null.
            if (_cursor.isNull(_cursorIndexOfSetDuration)) {
              _tmpSetDuration = null;
            } else {
              _tmpSetDuration = _cursor.getInt(_cursorIndexOfSetDuration);
            }
            final Double _tmpSetKwh;
            if (_cursor.isNull(_cursorIndexOfSetKwh)) {
              _tmpSetKwh = null;
            } else {
              _tmpSetKwh = _cursor.getDouble(_cursorIndexOfSetKwh);
            }
            // Constructor arguments follow the same fourteen-column order used by the insert and
            // update statements.
            _item = new CO2UsageType(_tmpId,_tmpType,_tmpIsEnabledByDefault,_tmpTitle,_tmpEditDurationTitle,_tmpEditDurationWhenText,_tmpActivityText,_tmpKWh,_tmpDefaultDurationInMinutes,_tmpIntervalDurationInMinutes,_tmpMaxDurationInMinutes,_tmpEnabled,_tmpSetDuration,_tmpSetKwh);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping a row throws: the cursor is closed and the pooled query is
          // returned, in that order.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup by type. The enum is converted to its stored string and bound before the
   * callable runs, so the binding happens on the caller's thread.
   */
  @Override
  public Object get(final EnergyActivityType type,
      final Continuation<? super CO2UsageType> $completion) {
    // Only the first matching row is read, so if several rows share a type the result is whichever
    // SQLite returns first.
    final String _sql = "SELECT * FROM CO2UsageType where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __energyActivityTypeConverter().fromEnergyType(type);
    // A null converted value is bound as NULL, and `type = NULL` matches no row, so such a lookup
    // completes with null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CO2UsageType>() {
      @Override
      public CO2UsageType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsEnabledByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledByDefault");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEditDurationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationTitle");
          final int _cursorIndexOfEditDurationWhenText = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationWhenText");
          final int _cursorIndexOfActivityText = CursorUtil.getColumnIndexOrThrow(_cursor, "activityText");
          final int _cursorIndexOfKWh = CursorUtil.getColumnIndexOrThrow(_cursor, "kWh");
          final int _cursorIndexOfDefaultDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDurationInMinutes");
          final int _cursorIndexOfIntervalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDurationInMinutes");
          final int _cursorIndexOfMaxDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDurationInMinutes");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfSetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "setDuration");
          final int _cursorIndexOfSetKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "setKwh");
          final CO2UsageType _result;
          // moveToFirst returns false when nothing matched, which selects the null result below.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final EnergyActivityType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // The row's stored type string is turned back into the enum with the same cached
            // converter used for the argument.
            _tmpType = __energyActivityTypeConverter().toEnergyType(_tmp_1);
            final boolean _tmpIsEnabledByDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabledByDefault);
            _tmpIsEnabledByDefault = _tmp_2 != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEditDurationTitle;
            if (_cursor.isNull(_cursorIndexOfEditDurationTitle)) {
              _tmpEditDurationTitle = null;
            } else {
              _tmpEditDurationTitle = _cursor.getString(_cursorIndexOfEditDurationTitle);
            }
            final String _tmpEditDurationWhenText;
            if (_cursor.isNull(_cursorIndexOfEditDurationWhenText)) {
              _tmpEditDurationWhenText = null;
            } else {
              _tmpEditDurationWhenText = _cursor.getString(_cursorIndexOfEditDurationWhenText);
            }
            final String _tmpActivityText;
            if (_cursor.isNull(_cursorIndexOfActivityText)) {
              _tmpActivityText = null;
            } else {
              _tmpActivityText = _cursor.getString(_cursorIndexOfActivityText);
            }
            final double _tmpKWh;
            _tmpKWh = _cursor.getDouble(_cursorIndexOfKWh);
            final int _tmpDefaultDurationInMinutes;
            _tmpDefaultDurationInMinutes = _cursor.getInt(_cursorIndexOfDefaultDurationInMinutes);
            final int _tmpIntervalDurationInMinutes;
            _tmpIntervalDurationInMinutes = _cursor.getInt(_cursorIndexOfIntervalDurationInMinutes);
            final int _tmpMaxDurationInMinutes;
            _tmpMaxDurationInMinutes = _cursor.getInt(_cursorIndexOfMaxDurationInMinutes);
            final Boolean _tmpEnabled;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp_3 == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp_3 != 0;
            }
            final Integer _tmpSetDuration;
            if (_cursor.isNull(_cursorIndexOfSetDuration)) {
              _tmpSetDuration = null;
            } else {
              _tmpSetDuration = _cursor.getInt(_cursorIndexOfSetDuration);
            }
            final Double _tmpSetKwh;
            if (_cursor.isNull(_cursorIndexOfSetKwh)) {
              _tmpSetKwh = null;
            } else {
              _tmpSetKwh = _cursor.getDouble(_cursorIndexOfSetKwh);
            }
            // Builds the single result from the first row, using the same field order as the list
            // read.
            _result = new CO2UsageType(_tmpId,_tmpType,_tmpIsEnabledByDefault,_tmpTitle,_tmpEditDurationTitle,_tmpEditDurationWhenText,_tmpActivityText,_tmpKWh,_tmpDefaultDurationInMinutes,_tmpIntervalDurationInMinutes,_tmpMaxDurationInMinutes,_tmpEnabled,_tmpSetDuration,_tmpSetKwh);
          } else {
            // No matching row is reported as null rather than as an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup by id, built like the lookup by type but binding the id string directly with
   * no converter.
   */
  @Override
  public Object get(final String id, final Continuation<? super CO2UsageType> $completion) {
    final String _sql = "SELECT * FROM CO2UsageType where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which never equals a stored id, so the call completes with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CO2UsageType>() {
      @Override
      public CO2UsageType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsEnabledByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledByDefault");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEditDurationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationTitle");
          final int _cursorIndexOfEditDurationWhenText = CursorUtil.getColumnIndexOrThrow(_cursor, "editDurationWhenText");
          final int _cursorIndexOfActivityText = CursorUtil.getColumnIndexOrThrow(_cursor, "activityText");
          final int _cursorIndexOfKWh = CursorUtil.getColumnIndexOrThrow(_cursor, "kWh");
          final int _cursorIndexOfDefaultDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDurationInMinutes");
          final int _cursorIndexOfIntervalDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDurationInMinutes");
          final int _cursorIndexOfMaxDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDurationInMinutes");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfSetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "setDuration");
          final int _cursorIndexOfSetKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "setKwh");
          final CO2UsageType _result;
          // Only the first row is read; any later row with the same id is ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final EnergyActivityType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The type column still goes through the converter here even though the lookup key
            // itself did not.
            _tmpType = __energyActivityTypeConverter().toEnergyType(_tmp);
            final boolean _tmpIsEnabledByDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabledByDefault);
            _tmpIsEnabledByDefault = _tmp_1 != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEditDurationTitle;
            if (_cursor.isNull(_cursorIndexOfEditDurationTitle)) {
              _tmpEditDurationTitle = null;
            } else {
              _tmpEditDurationTitle = _cursor.getString(_cursorIndexOfEditDurationTitle);
            }
            final String _tmpEditDurationWhenText;
            if (_cursor.isNull(_cursorIndexOfEditDurationWhenText)) {
              _tmpEditDurationWhenText = null;
            } else {
              _tmpEditDurationWhenText = _cursor.getString(_cursorIndexOfEditDurationWhenText);
            }
            final String _tmpActivityText;
            if (_cursor.isNull(_cursorIndexOfActivityText)) {
              _tmpActivityText = null;
            } else {
              _tmpActivityText = _cursor.getString(_cursorIndexOfActivityText);
            }
            final double _tmpKWh;
            _tmpKWh = _cursor.getDouble(_cursorIndexOfKWh);
            final int _tmpDefaultDurationInMinutes;
            _tmpDefaultDurationInMinutes = _cursor.getInt(_cursorIndexOfDefaultDurationInMinutes);
            final int _tmpIntervalDurationInMinutes;
            _tmpIntervalDurationInMinutes = _cursor.getInt(_cursorIndexOfIntervalDurationInMinutes);
            final int _tmpMaxDurationInMinutes;
            _tmpMaxDurationInMinutes = _cursor.getInt(_cursorIndexOfMaxDurationInMinutes);
            final Boolean _tmpEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            }
            if (_tmp_2 == null) {
              _tmpEnabled = null;
            } else {
              _tmpEnabled = _tmp_2 != 0;
            }
            final Integer _tmpSetDuration;
            if (_cursor.isNull(_cursorIndexOfSetDuration)) {
              _tmpSetDuration = null;
            } else {
              _tmpSetDuration = _cursor.getInt(_cursorIndexOfSetDuration);
            }
            final Double _tmpSetKwh;
            if (_cursor.isNull(_cursorIndexOfSetKwh)) {
              _tmpSetKwh = null;
            } else {
              _tmpSetKwh = _cursor.getDouble(_cursorIndexOfSetKwh);
            }
            _result = new CO2UsageType(_tmpId,_tmpType,_tmpIsEnabledByDefault,_tmpTitle,_tmpEditDurationTitle,_tmpEditDurationWhenText,_tmpActivityText,_tmpKWh,_tmpDefaultDurationInMinutes,_tmpIntervalDurationInMinutes,_tmpMaxDurationInMinutes,_tmpEnabled,_tmpSetDuration,_tmpSetKwh);
          } else {
            // An unknown id yields null, so callers must handle a missing row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the converter classes this DAO fetches from the database; EnergyActivityTypeConverter is
   * the only one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(EnergyActivityTypeConverter.class);
  }

  /**
   * Lazy getter for the cached converter. The first call fetches it from the database and stores
   * it in the field; later calls return the stored instance. It is synchronized so two threads
   * binding at once do not both run the check and set.
   */
  private synchronized EnergyActivityTypeConverter __energyActivityTypeConverter() {
    if (__energyActivityTypeConverter == null) {
      __energyActivityTypeConverter = __db.getTypeConverter(EnergyActivityTypeConverter.class);
    }
    return __energyActivityTypeConverter;
  }
}
