package com.zaldeto.zaldeto.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The Room auto-migration from 2 to 3.
 *
 * Note: In some cases, Room auto-migration requires additional query instructions from developers,
 * e.g. when these methods are overridden:
 * {@link AutoMigrationSpec#onPreMigrate(SupportSQLiteDatabase)} and
 * {@link AutoMigrationSpec#onPostMigrate(SupportSQLiteDatabase)},
 * whose execution order relative to Room auto-migration is indicated by the design of both methods.
 */
final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  /**
   * Room applies this after the 1-to-2 step, so a version-1 database reaches version 3 by running
   * both in turn.
   */
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // This must match the MobilePayConfirmationPage statement in createAllTables exactly, or
    // schema validation fails for upgraded installs.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MobilePayConfirmationPage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `backLabel` TEXT NOT NULL)");
  }
}
