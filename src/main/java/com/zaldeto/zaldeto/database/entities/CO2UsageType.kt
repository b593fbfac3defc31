/*
 * Room row for one CO2 usage activity, stored in co2usagetypes and Parcelable so it can be passed
 * between Android components. The first eleven fields are required. The trailing enabled,
 * setDuration and setKwh are nullable and default to null.
 */
package com.zaldeto.zaldeto.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zaldeto.zaldeto.model.EnergyActivityType
import kotlinx.parcelize.Parcelize

/**
 * Fields are var, so a loaded row can be edited in place and written back through
 * CO2UsageTypeDao.update, which matches on id.
 */
@Parcelize
@Entity(tableName = "co2usagetypes")
data class CO2UsageType(
  @PrimaryKey var id: String,
  var type: EnergyActivityType,
  var isEnabledByDefault: Boolean,
  var title: String,
  var editDurationTitle: String,
  var editDurationWhenText: String,
  var activityText: String,
  var kWh: Double,
  var defaultDurationInMinutes: Int,
  var intervalDurationInMinutes: Int,
  var maxDurationInMinutes: Int,

  var enabled: Boolean? = null,
  var setDuration: Int? = null,
  var setKwh: Double? = null,
) : Parcelable
