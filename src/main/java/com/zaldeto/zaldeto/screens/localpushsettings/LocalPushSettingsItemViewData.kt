/*
 * Flat display data for one notification row. The secondary constructor copies id and title from a
 * LocalNotificationItem and formats its date as hours and minutes.
 */
package com.zaldeto.zaldeto.screens.localpushsettings

import com.zaldeto.zaldeto.database.entities.LocalNotificationItem
import com.zaldeto.zaldeto.util.formatDateToHoursAndMinutes

class LocalPushSettingsItemViewData(
	val id: Int,
	val title: String,
	val date: String
) {

	constructor(localNotificationItem: LocalNotificationItem) : this(
		id = localNotificationItem.id,
		title = localNotificationItem.title,
		date = localNotificationItem.date.formatDateToHoursAndMinutes()
	)

}
