/*
 * Names the energy types, each with an icon. Gson reads "electrical" or "el" as ELECTRICAL and
 * "gas" as GAS, and defaults to BOTH. findType maps raw strings, and getText resolves localized
 * labels through a Context.
 */
package com.zaldeto.zaldeto.model.types

import android.content.Context

import androidx.annotation.DrawableRes
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

import dk.adaptmobile.amkotlinutil.extensions.getString

enum class EnergyType(@DrawableRes val iconRes: Int) {
    @SerializedName(value = "electrical", alternate = ["el"])
    ELECTRICAL(R.drawable.ic_mill_contract_vivid_tangerine_outline),

    @SerializedName(value = "gas", alternate = ["gas"])
    GAS(R.drawable.ic_andel_gas_vivid_tangerine),

    @SerializedDefaultValue
    BOTH(R.drawable.ic_mill_contract_vivid_tangerine_outline);

    companion object {

        /**
         * Only the exact strings "electrical" and "gas" match here. "el" and any other text yield
         * BOTH.
         */
        fun findType(type: String): EnergyType {
            return when(type) {
                "electrical" -> ELECTRICAL
                "gas" -> GAS
                else -> BOTH
            }
        }

        /**
         * Returns null for BOTH, so callers must handle a missing label.
         */
        fun getText(type: EnergyType, context: Context): String? {
            return when(type) {
                ELECTRICAL -> R.string.electricity_text.getString(context)
                GAS -> R.string.gas_text.getString(context)
                else -> null
            }
        }
    }
}
