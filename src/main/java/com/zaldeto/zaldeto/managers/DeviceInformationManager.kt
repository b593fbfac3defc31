/*
 * Sends this device's push token, Android ID, SDK level and push-permission state to the backend,
 * but only when an access token is stored. The work runs in a GlobalScope coroutine, so the caller
 * returns at once, and the Rx result is only logged. FirebaseNotificationService calls it again
 * whenever Firebase issues a new push token.
 */
package com.zaldeto.zaldeto.managers

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.zaldeto.zaldeto.model.network.DeviceInformationRequest
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.util.getPushToken
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class DeviceInformationManager(
    private val permissionManager: PermissionManager,
    private val prefsManager: PrefsManager,
    private val firebaseMessaging: FirebaseMessaging,
    private val contentResolver: ContentResolver
) : KoinComponent {

    fun setDeviceInformation() {
        // With no stored access token nothing is sent and no coroutine is started.
        prefsManager.accessToken ?: return

        GlobalScope.launch {
            val pushToken = firebaseMessaging.getPushToken()

            val deviceID =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

            // A missing push token is sent as an empty string, while the device ID is asserted
            // non-null with !!.
            val data = DeviceInformationRequest(
                pushToken ?: "",
                deviceID!!,
                osVersion = Build.VERSION.SDK_INT.toString(),
                pushState = permissionManager.getPushPermissionFromSettings().name
            )

            // Failures are only logged, and nothing is retried.
            ConnectionManager.restServiceAdapt.setDeviceInformation(data).subscribeBy(
                onError = {
                    LogManager.log("Error on: setDeviceInformation()", it)
                },
                onComplete = {
                    Log.d("Success", "on: setDeviceInformation()")
                }
            )
        }
    }
}
