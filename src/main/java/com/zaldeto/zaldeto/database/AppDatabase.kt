/*
 * Declares the Room database that holds four entity tables and gives out one DAO per table through
 * abstract accessors, which Room implements at build time. Columns whose types SQLite cannot store
 * directly, such as Date and List<Int>, are mapped through Converters.
 */
package com.zaldeto.zaldeto.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zaldeto.zaldeto.database.dao.CO2UsageTypeDao
import com.zaldeto.zaldeto.database.dao.LocalNotificationItemDao
import com.zaldeto.zaldeto.database.dao.MobilePayConfirmationPageDao
import com.zaldeto.zaldeto.database.dao.StoreFormSubmissionDao
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.database.entities.LocalNotificationItem
import com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage
import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem

/**
 * Version 3 with automatic migrations 1→2 and 2→3 means any change to these entities needs a
 * version bump and a matching migration. exportSchema must stay true, because AutoMigration
 * compares the exported schema JSON files.
 */
@Database(
  entities = [
    StoreFormSubmissionItem::class,
    LocalNotificationItem::class,
    MobilePayConfirmationPage::class,
    CO2UsageType::class
  ],
  version = 3,
  autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3)],
  exportSchema = true
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

  abstract fun storeFormSubmission(): StoreFormSubmissionDao

  abstract fun localNotification(): LocalNotificationItemDao

  abstract fun mobilePayConfirmationPage(): MobilePayConfirmationPageDao

  abstract fun co2UsageTypes(): CO2UsageTypeDao
}
