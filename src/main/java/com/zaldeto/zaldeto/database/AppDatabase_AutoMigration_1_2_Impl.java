package com.zaldeto.zaldeto.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The Room auto-migration from 1 to 2.
 *
 * Note: In some cases, Room auto-migration requires additional query instructions from developers,
 * e.g. when these methods are overridden:
 * {@link AutoMigrationSpec#onPreMigrate(SupportSQLiteDatabase)} and
 * {@link AutoMigrationSpec#onPostMigrate(SupportSQLiteDatabase)},
 * whose execution order relative to Room auto-migration is indicated by the design of both methods.
 */
final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  /**
   * Source 1 and target 2 must match the versions Room expects when it chains this step ahead of
   * the 2-to-3 step.
   */
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The primary key is the timestamp alone, so two submissions with the same timestamp cannot
    // both be stored. IF NOT EXISTS makes a repeated run a no-op.
    db.execSQL("CREATE TABLE IF NOT EXISTS `StoreFormSubmissionItem` (`formSubmittedTimeStamp` INTEGER NOT NULL, `formId` INTEGER NOT NULL, `fieldsSubmitted` TEXT NOT NULL, PRIMARY KEY(`formSubmittedTimeStamp`))");
  }
}
