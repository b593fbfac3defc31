/*
 * Turns a JSON string into a Date by trying a fixed list of patterns in order and returning the
 * first that parses. The companion array sets the try order, and deserialize walks it, ignoring
 * parse failures, until a pattern matches or all fail with a JsonParseException.
 */
package com.zaldeto.zaldeto.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import dk.adaptmobile.amkotlinutil.extensions.danishLocale

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {

    sealed class DateType(val format: String) {
        object WithTimeZone : DateType("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        object WithoutTimeZone : DateType("yyyy-MM-dd HH:mm:ss")
        object WithTimeZoneWithOutMillis : DateType("yyyy-MM-dd'T'HH:mm:ss'Z'")
        object TimeZoneWithHourMinutes : DateType("yyyy-MM-dd'T'HH:mm:ssZ")
        object SimpleDate : DateType("yyyy-MM-dd")
    }

    companion object {
        /**
         * Order matters because parse reads from the start of the text. For example,
         * "2021-03-04T10:00:00Z" fails WithTimeZone (no ".SSS") and WithoutTimeZone (a 'T' where a
         * space is expected), then matches WithTimeZoneWithOutMillis. SimpleDate stays last
         * because it would accept the date prefix of longer strings.
         */
        private val DATE_FORMATS: Array<DateType> = arrayOf(
                DateType.WithTimeZone,
                DateType.WithoutTimeZone,
                DateType.WithTimeZoneWithOutMillis,
                DateType.TimeZoneWithHourMinutes,
                DateType.SimpleDate
        )
    }

    override fun deserialize(jsonElement: JsonElement, typeOF: Type?, context: JsonDeserializationContext?): Date {
        // Try each supported format in order until one parses
        for (type in DATE_FORMATS) {
            try {
                return when (type) {

                    DateType.WithTimeZone,
                    DateType.WithTimeZoneWithOutMillis,
                    DateType.TimeZoneWithHourMinutes -> {
                        SimpleDateFormat(type.format, danishLocale()).apply {
                            // The quoted 'Z' is literal text, so this GMT setting supplies the
                            // zone; only TimeZoneWithHourMinutes reads an offset such as +0100
                            // from the text.
                            timeZone = TimeZone.getTimeZone("GMT")
                        }.parse(jsonElement.asString)!!
                    }

                    DateType.WithoutTimeZone,
                    DateType.SimpleDate -> {
                        SimpleDateFormat(type.format, danishLocale()).parse(jsonElement.asString)!!
                    }

                }
            } catch (e: ParseException) {
            }
        }
        throw JsonParseException("Unparseable date: " + jsonElement.asString + ". Supported formats: " + DATE_FORMATS.contentToString())
    }

}
