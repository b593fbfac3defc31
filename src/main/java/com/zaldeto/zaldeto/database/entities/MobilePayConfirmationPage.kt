package com.zaldeto.zaldeto.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so Room assigns the key on insert.
 */
@Entity
data class MobilePayConfirmationPage (@PrimaryKey(autoGenerate = true) val id: Int = 0, val title: String, val description: String, val backLabel: String)
