/*
 * Room converter storing an EnergyActivityType as its type string; a null column is looked up as
 * an empty string.
 */
package com.zaldeto.zaldeto.database.util

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.zaldeto.zaldeto.model.EnergyActivityType

@ProvidedTypeConverter
class EnergyActivityTypeConverter {
  @TypeConverter
  fun fromEnergyType(type: EnergyActivityType): String = type.type

  @TypeConverter
  fun toEnergyType(value: String?): EnergyActivityType = EnergyActivityType.typeForString(value.orEmpty())
}
