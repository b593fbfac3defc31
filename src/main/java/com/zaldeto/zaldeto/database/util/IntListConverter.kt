/*
 * Room converter storing a list of ints as JSON text with the given Gson; the TypeToken keeps the
 * element type for reading back.
 */
package com.zaldeto.zaldeto.database.util

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class IntListConverter(private val gson: Gson) {
  @TypeConverter
  fun fromIntList(list: List<Int>): String = gson.toJson(list)

  @TypeConverter
  fun toIntList(value: String): List<Int> = gson.fromJson(value, object : TypeToken<List<Int>>() {}.type)
}
