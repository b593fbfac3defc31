/*
 * Converters' Date mappings, supplied as an instance when building the database.
 */
package com.zaldeto.zaldeto.database.util

import androidx.room.ProvidedTypeConverter
import com.zaldeto.zaldeto.database.Converters

@ProvidedTypeConverter
class DateConverter : Converters()
