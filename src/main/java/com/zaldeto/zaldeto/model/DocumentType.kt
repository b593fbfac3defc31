/*
 * Gson maps the JSON strings "Invoice" and "DunningLetter" to enum constants, with UNKNOWN as a
 * third constant.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class DocumentType {
    @SerializedName("Invoice") INVOICE,
    @SerializedName("DunningLetter") DUNNING_LETTER,
    @SerializedDefaultValue UNKNOWN
}
