/*
 * Room row recording a form submission: a Long timestamp, the formId as its key, and a List<Int>
 * of fields that is stored through a type converter.
 */
package com.zaldeto.zaldeto.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class StoreFormSubmissionItem (val formSubmittedTimeStamp: Long,
                               @PrimaryKey val formId: Int,
                               val fieldsSubmitted: List<Int>)
