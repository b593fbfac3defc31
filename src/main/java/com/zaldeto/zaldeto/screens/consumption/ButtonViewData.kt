/*
 * Holds a button's display fields; the secondary constructor copies them from a ButtonAction,
 * where a null action yields null label, url, id and formId and an UNKNOWN target.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class ButtonViewData(
        var label: String? = "",
        var target: RoutingTarget = RoutingTarget.UNKNOWN,
        var url: String? = "",
        var id: String? = "",
        var formId: Int? = null
) {
    constructor(button: ButtonAction?) : this() {
        label = button?.label
        target = button?.target ?: RoutingTarget.UNKNOWN
        url = button?.url
        id = button?.id
        formId = button?.formId
    }
}
