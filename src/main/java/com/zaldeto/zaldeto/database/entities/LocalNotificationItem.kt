/*
 * Room row for a titled local notification. Its Date goes through the database's type converters,
 * and an id of 0 lets Room assign the key.
 */
package com.zaldeto.zaldeto.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class LocalNotificationItem (@PrimaryKey(autoGenerate = true) val id: Int = 0,
                             val title: String, val date: Date)
