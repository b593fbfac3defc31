/*
 * Persists when each store form was submitted and which fields it contained, keyed by formId.
 */
package com.zaldeto.zaldeto.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem

@Dao
interface StoreFormSubmissionDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: StoreFormSubmissionItem): Long

  /**
   * The argument is the formId, which is this table's primary key.
   */
  @Query("DELETE FROM storeformsubmissionitem where formId == :id")
  suspend fun delete(id: Int)

  @Query("SELECT * FROM storeformsubmissionitem")
  suspend fun getAll(): List<StoreFormSubmissionItem>
}
