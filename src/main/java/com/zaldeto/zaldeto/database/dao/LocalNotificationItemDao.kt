package com.zaldeto.zaldeto.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zaldeto.zaldeto.database.entities.LocalNotificationItem

@Dao
interface LocalNotificationItemDao {
  /**
   * With id 0, Room assigns a fresh key and returns it as the rowid. With an existing id, REPLACE
   * overwrites that row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: LocalNotificationItem): Long

  /**
   * Deleting an id that is not present changes nothing and raises no error.
   */
  @Query("DELETE FROM localnotificationitem where id == :id")
  suspend fun delete(id: Int)

  @Query("SELECT * FROM localnotificationitem")
  suspend fun getAll(): List<LocalNotificationItem>
}
