/*
 * Maps the whole push settings response into screen data, converting each network row into row
 * view data in the same order.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import com.zaldeto.zaldeto.model.network.pushsettings.PushSettingsResponse

data class PushSettingsViewData(val header: String, val body: String?, val backButtonText: String, val rows: List<PushSettingsRowViewData>) {
	constructor(response: PushSettingsResponse) : this(response.header, response.body, response.btnBackText, response.rows.map { PushSettingsRowViewData(it) })
}
