/*
 * Connects a Room database of four tables to its SQLite open helper, its schema checks, its change
 * tracking and its data access objects. createOpenHelper wraps a delegate in a RoomOpenHelper: the
 * delegate creates or drops the tables, checks each existing table against the expected columns at
 * version 3, and on open stores the database and starts the invalidation tracker before user
 * callbacks run. getAutoMigrations supplies the 1→2 and 2→3 steps that bring older files up to
 * version 3. Each DAO accessor builds its implementation at most once per database instance, and
 * clearAllTables empties all four tables in one transaction before checkpointing and vacuuming.
 */
package com.zaldeto.zaldeto.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zaldeto.zaldeto.database.dao.CO2UsageTypeDao;
import com.zaldeto.zaldeto.database.dao.CO2UsageTypeDao_Impl;
import com.zaldeto.zaldeto.database.dao.LocalNotificationItemDao;
import com.zaldeto.zaldeto.database.dao.LocalNotificationItemDao_Impl;
import com.zaldeto.zaldeto.database.dao.MobilePayConfirmationPageDao;
import com.zaldeto.zaldeto.database.dao.MobilePayConfirmationPageDao_Impl;
import com.zaldeto.zaldeto.database.dao.StoreFormSubmissionDao;
import com.zaldeto.zaldeto.database.dao.StoreFormSubmissionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, written only by localNotification() while holding this instance's lock; volatile
  // so a thread that reads it without the lock sees a fully built object.
  private volatile LocalNotificationItemDao _localNotificationItemDao;

  // Cached DAO for co2UsageTypes(), published the same way as the field above.
  private volatile CO2UsageTypeDao _cO2UsageTypeDao;

  // Cached DAO for storeFormSubmission(), published the same way as the field above.
  private volatile StoreFormSubmissionDao _storeFormSubmissionDao;

  // Cached DAO for mobilePayConfirmationPage(), published the same way as the field above.
  private volatile MobilePayConfirmationPageDao _mobilePayConfirmationPageDao;

  // The returned helper opens the database named in the configuration; the RoomOpenHelper callback
  // built here decides whether the file is created, migrated or only validated, and runs the
  // matching delegate methods.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration configuration) {
    // Version 3 is the target reached by the two auto-migrations; the first string after the
    // delegate is the same value createAllTables writes into room_master_table, and both strings
    // are compared with the stored value to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a new database; each table created here must also appear, with identical
        // columns, in onValidateSchema or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalNotificationItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // Same statement as the 1→2 migration, so a fresh install and an upgraded install end with
        // the same table and pass the same check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreFormSubmissionItem` (`formSubmittedTimeStamp` INTEGER NOT NULL, `formId` INTEGER NOT NULL, `fieldsSubmitted` TEXT NOT NULL, PRIMARY KEY(`formSubmittedTimeStamp`))");
        // The last three columns have no NOT NULL, matching the three entries with notNull false
        // in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CO2UsageType` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `isEnabledByDefault` INTEGER NOT NULL, `title` TEXT NOT NULL, `editDurationTitle` TEXT NOT NULL, `editDurationWhenText` TEXT NOT NULL, `activityText` TEXT NOT NULL, `kWh` REAL NOT NULL, `defaultDurationInMinutes` INTEGER NOT NULL, `intervalDurationInMinutes` INTEGER NOT NULL, `maxDurationInMinutes` INTEGER NOT NULL, `enabled` INTEGER, `setDuration` INTEGER, `setKwh` REAL, PRIMARY KEY(`id`))");
        // Same statement as the 2→3 migration, so fresh and upgraded databases agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MobilePayConfirmationPage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `backLabel` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table even if this
        // runs more than once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a195bdb0716f515a98297925a4425166')");
      }

      // Removes every table and then tells each registered callback through
      // onDestructiveMigration, so app code is notified only after the data is gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LocalNotificationItem`");
        db.execSQL("DROP TABLE IF EXISTS `StoreFormSubmissionItem`");
        db.execSQL("DROP TABLE IF EXISTS `CO2UsageType`");
        db.execSQL("DROP TABLE IF EXISTS `MobilePayConfirmationPage`");
        // Read into a local once so the null check and the loop use the same list; the field is
        // null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards creation to registered callbacks after createAllTables has built the tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up before any user onOpen
        // callback runs, so those callbacks start from a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step; the triggers are removed so that migration statements run
      // without them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because no post-migration work is required by either auto-migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file; the first mismatch returns false with an Expected/Found message and the
      // remaining tables are not checked. For example, a CO2UsageType table lacking setKwh fails
      // here and reports both column sets.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLocalNotificationItem = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, type affinity, notNull, position in the primary key (1 for the only
        // key column, 0 for non-key columns) and default value, here none.
        _columnsLocalNotificationItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotificationItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalNotificationItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; the empty sets still take part in the equality
        // check, so an extra index in the file would fail it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalNotificationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalNotificationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalNotificationItem = new TableInfo("LocalNotificationItem", _columnsLocalNotificationItem, _foreignKeysLocalNotificationItem, _indicesLocalNotificationItem);
        final TableInfo _existingLocalNotificationItem = TableInfo.read(db, "LocalNotificationItem");
        if (!_infoLocalNotificationItem.equals(_existingLocalNotificationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalNotificationItem(com.zaldeto.zaldeto.database.entities.LocalNotificationItem).\n"
                  + " Expected:\n" + _infoLocalNotificationItem + "\n"
                  + " Found:\n" + _existingLocalNotificationItem);
        }
        // Checked only after LocalNotificationItem matched.
        final HashMap<String, TableInfo.Column> _columnsStoreFormSubmissionItem = new HashMap<String, TableInfo.Column>(3);
        // The timestamp is the sole primary key, so two submissions with the same timestamp cannot
        // both be stored.
        _columnsStoreFormSubmissionItem.put("formSubmittedTimeStamp", new TableInfo.Column("formSubmittedTimeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFormSubmissionItem.put("formId", new TableInfo.Column("formId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFormSubmissionItem.put("fieldsSubmitted", new TableInfo.Column("fieldsSubmitted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreFormSubmissionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreFormSubmissionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreFormSubmissionItem = new TableInfo("StoreFormSubmissionItem", _columnsStoreFormSubmissionItem, _foreignKeysStoreFormSubmissionItem, _indicesStoreFormSubmissionItem);
        final TableInfo _existingStoreFormSubmissionItem = TableInfo.read(db, "StoreFormSubmissionItem");
        if (!_infoStoreFormSubmissionItem.equals(_existingStoreFormSubmissionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreFormSubmissionItem(com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem).\n"
                  + " Expected:\n" + _infoStoreFormSubmissionItem + "\n"
                  + " Found:\n" + _existingStoreFormSubmissionItem);
        }
        // Capacity 14 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsCO2UsageType = new HashMap<String, TableInfo.Column>(14);
        _columnsCO2UsageType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("isEnabledByDefault", new TableInfo.Column("isEnabledByDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("editDurationTitle", new TableInfo.Column("editDurationTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("editDurationWhenText", new TableInfo.Column("editDurationWhenText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("activityText", new TableInfo.Column("activityText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("kWh", new TableInfo.Column("kWh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("defaultDurationInMinutes", new TableInfo.Column("defaultDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("intervalDurationInMinutes", new TableInfo.Column("intervalDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("maxDurationInMinutes", new TableInfo.Column("maxDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three are the only columns in any of the four tables allowed to hold null.
        _columnsCO2UsageType.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("setDuration", new TableInfo.Column("setDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2UsageType.put("setKwh", new TableInfo.Column("setKwh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCO2UsageType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCO2UsageType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCO2UsageType = new TableInfo("CO2UsageType", _columnsCO2UsageType, _foreignKeysCO2UsageType, _indicesCO2UsageType);
        final TableInfo _existingCO2UsageType = TableInfo.read(db, "CO2UsageType");
        if (!_infoCO2UsageType.equals(_existingCO2UsageType)) {
          return new RoomOpenHelper.ValidationResult(false, "CO2UsageType(com.zaldeto.zaldeto.database.entities.CO2UsageType).\n"
                  + " Expected:\n" + _infoCO2UsageType + "\n"
                  + " Found:\n" + _existingCO2UsageType);
        }
        // Last table checked; its id is the auto-incrementing primary key created by the 2→3
        // migration.
        final HashMap<String, TableInfo.Column> _columnsMobilePayConfirmationPage = new HashMap<String, TableInfo.Column>(4);
        _columnsMobilePayConfirmationPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobilePayConfirmationPage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobilePayConfirmationPage.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobilePayConfirmationPage.put("backLabel", new TableInfo.Column("backLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobilePayConfirmationPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobilePayConfirmationPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobilePayConfirmationPage = new TableInfo("MobilePayConfirmationPage", _columnsMobilePayConfirmationPage, _foreignKeysMobilePayConfirmationPage, _indicesMobilePayConfirmationPage);
        final TableInfo _existingMobilePayConfirmationPage = TableInfo.read(db, "MobilePayConfirmationPage");
        if (!_infoMobilePayConfirmationPage.equals(_existingMobilePayConfirmationPage)) {
          return new RoomOpenHelper.ValidationResult(false, "MobilePayConfirmationPage(com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage).\n"
                  + " Expected:\n" + _infoMobilePayConfirmationPage + "\n"
                  + " Found:\n" + _existingMobilePayConfirmationPage);
        }
        // Reached only when all four tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a195bdb0716f515a98297925a4425166", "3b050640591e84d6b8a98f26d4e14e9e");
    // The open callback above is the only link between this helper and the schema logic; the name
    // comes unchanged from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the concrete helper, so the SQLite implementation
    // can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and the tracker watches only
    // the four tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalNotificationItem", "StoreFormSubmissionItem", "CO2UsageType", "MobilePayConfirmationPage");
  }

  // Rejects calls on the main thread before touching the database.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure in any of them rolls back the others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalNotificationItem`");
      _db.execSQL("DELETE FROM `StoreFormSubmissionItem`");
      _db.execSQL("DELETE FROM `CO2UsageType`");
      _db.execSQL("DELETE FROM `MobilePayConfirmationPage`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; it commits only if setTransactionSuccessful was reached
      // above.
      super.endTransaction();
      // A full checkpoint moves write-ahead log pages into the main file before VACUUM reclaims
      // the freed space; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports as required.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalNotificationItemDao.class, LocalNotificationItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CO2UsageTypeDao.class, CO2UsageTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreFormSubmissionDao.class, StoreFormSubmissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MobilePayConfirmationPageDao.class, MobilePayConfirmationPageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because neither auto-migration needs a specification class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Listed in version order; a version-1 file reaches version 3 by running the 1→2 step and then
    // the 2→3 step.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    return _autoMigrations;
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second
  // check inside the lock stops two racing threads from each building one.
  @Override
  public LocalNotificationItemDao localNotification() {
    if (_localNotificationItemDao != null) {
      return _localNotificationItemDao;
    } else {
      synchronized(this) {
        if(_localNotificationItemDao == null) {
          _localNotificationItemDao = new LocalNotificationItemDao_Impl(this);
        }
        return _localNotificationItemDao;
      }
    }
  }

  // Same lazy, once-per-instance construction as localNotification().
  @Override
  public CO2UsageTypeDao co2UsageTypes() {
    if (_cO2UsageTypeDao != null) {
      return _cO2UsageTypeDao;
    } else {
      synchronized(this) {
        if(_cO2UsageTypeDao == null) {
          _cO2UsageTypeDao = new CO2UsageTypeDao_Impl(this);
        }
        return _cO2UsageTypeDao;
      }
    }
  }

  // Same lazy, once-per-instance construction as localNotification().
  @Override
  public StoreFormSubmissionDao storeFormSubmission() {
    if (_storeFormSubmissionDao != null) {
      return _storeFormSubmissionDao;
    } else {
      synchronized(this) {
        if(_storeFormSubmissionDao == null) {
          _storeFormSubmissionDao = new StoreFormSubmissionDao_Impl(this);
        }
        return _storeFormSubmissionDao;
      }
    }
  }

  // Same lazy, once-per-instance construction as localNotification().
  @Override
  public MobilePayConfirmationPageDao mobilePayConfirmationPage() {
    if (_mobilePayConfirmationPageDao != null) {
      return _mobilePayConfirmationPageDao;
    } else {
      synchronized(this) {
        if(_mobilePayConfirmationPageDao == null) {
          _mobilePayConfirmationPageDao = new MobilePayConfirmationPageDao_Impl(this);
        }
        return _mobilePayConfirmationPageDao;
      }
    }
  }
}
