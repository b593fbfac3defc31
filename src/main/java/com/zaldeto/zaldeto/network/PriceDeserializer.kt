/*
 * Builds a PriceResponse from a JSON object. The "distribution_prices" key holds a list of
 * Distribution entries, and every other key is an hour number mapped to an ElectricityPrice, each
 * read with a plain Gson instance.
 */
package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.Distribution
import com.zaldeto.zaldeto.model.ElectricityPrice
import com.zaldeto.zaldeto.model.PriceResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PriceDeserializer : JsonDeserializer<PriceResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): PriceResponse {

        val priceResponse = PriceResponse()
        val times = mutableMapOf<Int, ElectricityPrice>()
        val jsonObject = json.asJsonObject
        val gson = Gson()
        jsonObject.entrySet().forEach {

            val key = it.key
            val value = it.value

            if (key == "distribution_prices") {
                priceResponse.distributionPrice = gson.fromJson(value, Array<Distribution>::class.java).toList()
            } else {
                // Every other key is an hour index
                try {
                    val electricityPrice = gson.fromJson(value, ElectricityPrice::class.java)
                    // A key that is not an integer throws NumberFormatException, and a JSON null
                    // value makes the !! throw; both are caught and logged, so only that hour is
                    // left out of the map.
                    times[key.toInt()] = electricityPrice!!
                } catch (e: Exception) {
                    LogManager.log("PriceDeserializer error", e)
                }
            }
        }

        priceResponse.electricityPriceByHours = times
        return priceResponse
    }
}
