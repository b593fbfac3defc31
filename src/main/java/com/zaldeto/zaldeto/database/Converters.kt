/*
 * Room converters between a Date and its epoch millisecond timestamp, in both directions.
 */
package com.zaldeto.zaldeto.database

import androidx.room.TypeConverter
import java.util.Date

open class Converters {
  @TypeConverter
  fun fromTimestamp(value: Long): Date = Date(value)

  @TypeConverter
  fun dateToTimestamp(date: Date): Long = date.time
}
