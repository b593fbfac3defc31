/*
 * Room DAO for the co2usagetypes table, whose rows are looked up either by EnergyActivityType or
 * by their string id.
 */
package com.zaldeto.zaldeto.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.EnergyActivityType
import com.zaldeto.zaldeto.model.UsageType

@Dao
interface CO2UsageTypeDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(item: UsageType): Long

  @Query("SELECT * FROM co2usagetypes")
  suspend fun getAll(): List<CO2UsageType>

  /**
   * LIMIT 1 returns the first match if several rows share a type. A null type binds SQL NULL, and
   * `type = NULL` matches nothing, so the result is then null.
   */
  @Query("SELECT * FROM co2usagetypes WHERE type=:type LIMIT 1")
  suspend fun get(type: EnergyActivityType?): CO2UsageType?

  @Query("SELECT * FROM co2usagetypes WHERE id=:id LIMIT 1")
  suspend fun get(id: String): CO2UsageType

  /**
   * Update matches rows by the id primary key. These update methods are not suspend, so callers
   * must run them off the main thread, since Room rejects main-thread queries by default.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(type: CO2UsageType?)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(type: UsageType?)

  @Delete
  suspend fun delete(type: CO2UsageType?)
}
