/*
 * Registers EnumTypeAdapter for every enum in one Gson, then checks that "house" reads as HOUSE
 * and an unknown name such as "castle" falls back to UNKOWN.
 */
package com.zaldeto.zaldeto.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaldeto.zaldeto.model.types.Accommodation
import org.junit.Assert.assertEquals
import org.junit.Test

class EnumTypeAdapterTest {

    private val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(Enum::class.java, EnumTypeAdapter<Accommodation>())
        .create()

    @Test
    fun readsTheSerializedNameAndFallsBackToTheDefaultValue() {
        assertEquals(Accommodation.HOUSE, gson.fromJson("\"house\"", Accommodation::class.java))
        assertEquals(Accommodation.UNKOWN, gson.fromJson("\"castle\"", Accommodation::class.java))
    }
}
