/*
 * Reports whether the app may post notifications. It also tells a never-asked state apart from a
 * refused one, using a preference flag that records whether the native dialog was already shown.
 */
package com.zaldeto.zaldeto.managers

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PermissionManager(private val context: Context, private val prefsManager: PrefsManager) {

    sealed class PermissionResult(val name: String) {
        object Granted : PermissionResult("Granted")
        object Denied : PermissionResult("Denied")
        object NotGranted : PermissionResult("NotGranted")
    }

    fun hasPushPermission(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // Denied once the native dialog has been shown and the permission still is off
    fun getPushPermissionFromSettings(): PermissionResult = when {
        // Granted is checked first, so once notifications are enabled the dialog flag no longer
        // matters.
        hasPushPermission() -> PermissionResult.Granted
        prefsManager.hasNativePushDialogShown -> PermissionResult.Denied
        else -> PermissionResult.NotGranted
    }
}
