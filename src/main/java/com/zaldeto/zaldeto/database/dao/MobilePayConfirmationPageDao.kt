/*
 * Keeps MobilePay confirmation page texts. There is no lookup by id, so callers read every row
 * with get and clear the table with deleteAll.
 */
package com.zaldeto.zaldeto.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage

@Dao
interface MobilePayConfirmationPageDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: MobilePayConfirmationPage): Long

  /**
   * Returns an empty list, not null, when the table has no rows.
   */
  @Query("SELECT * FROM MobilePayConfirmationPage")
  suspend fun get(): List<MobilePayConfirmationPage>

  @Query("DELETE FROM MobilePayConfirmationPage")
  suspend fun deleteAll()
}
